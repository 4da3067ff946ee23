package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welnevia.app.tzzyzsbd.ui.act.HeaderActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;

import org.junit.Test;

import java.time.Duration;

/** The avatar template maker, from the home shortcut. */
public class AvatarTest extends ShareFlowTest {

    private static View template(HeaderActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.vp_header)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void avatarTemplateShowsTheTypedInfoAndSavesWithPermission() {
        login(SCHOOL);
        MainActivity main = start(MainActivity.class);
        idle();
        click(header(main), R.id.tv_main_1_header_bd);
        HeaderActivity maker = open(main, HeaderActivity.class);
        assertEquals(SCHOOL, text(maker.getWindow().getDecorView(), R.id.et_header_phone));
        View card = template(maker);
        assertEquals("杭州启航职业技能培训学校", text(card, R.id.tv_header_jigou));
        assertEquals(SCHOOL, text(card, R.id.tv_header_phone));
        assertEquals(View.GONE, card.findViewById(R.id.tv_header_job).getVisibility());

        type(maker, R.id.et_header_name, "张校长");
        type(maker, R.id.et_header_job, "校长");
        idle();
        assertEquals("张校长", text(card, R.id.tv_header_name));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_header_job).getVisibility());
        assertEquals("校长", text(card, R.id.tv_header_job));

        click(maker, R.id.tv_header_save);
        allowStorage(maker);
        assertTrue(savedImages().isEmpty());
        click(maker, R.id.tv_header_save);
        assertEquals("保存成功", toast());
        assertEquals(1, savedImages().size());

        click(maker, R.id.tv_header_standard);
        assertEquals(View.GONE, maker.findViewById(R.id.layout_header_edit).getVisibility());
        assertEquals(View.GONE, template(maker).findViewById(R.id.tv_header_jigou).getVisibility());
        click(maker, R.id.tv_header_custom);
        assertEquals("张校长", text(template(maker), R.id.tv_header_name));
    }
}
