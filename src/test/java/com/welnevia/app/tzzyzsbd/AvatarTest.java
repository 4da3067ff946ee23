/*
 * Drives the avatar template screen, opened from the home header as the school account. It checks
 * that the card is prefilled with the account's institution and phone, and that the job line stays
 * hidden until a job is typed. It checks that the typed name and job appear on the card and that
 * saving goes through saveWithStorage. Finally it checks that the standard template hides the edit
 * form and the institution, while switching back to custom still shows the typed name.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welnevia.app.tzzyzsbd.ui.act.HeaderActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;

import org.junit.Test;

/** The avatar template maker, from the home shortcut. */
public class AvatarTest extends ShareFlowTest {

    @Test
    public void avatarTemplateShowsTheTypedInfoAndSavesWithPermission() {
        login(SCHOOL);
        MainActivity main = start(MainActivity.class);
        idle();
        // open asserts that the next started activity is HeaderActivity, so this header item must
        // be the one that launches it.
        click(header(main), R.id.tv_main_1_header_bd);
        HeaderActivity maker = open(main, HeaderActivity.class);
        assertEquals(SCHOOL, text(maker, R.id.et_header_phone));
        View card = page(maker, R.id.vp_header);
        assertEquals("杭州启航职业技能培训学校", text(card, R.id.tv_header_jigou));
        assertEquals(SCHOOL, text(card, R.id.tv_header_phone));
        assertEquals(View.GONE, card.findViewById(R.id.tv_header_job).getVisibility());

        type(maker, R.id.et_header_name, "张校长");
        type(maker, R.id.et_header_job, "校长");
        idle();
        assertEquals("张校长", text(card, R.id.tv_header_name));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_header_job).getVisibility());
        assertEquals("校长", text(card, R.id.tv_header_job));

        saveWithStorage(maker, R.id.tv_header_save);

        click(maker, R.id.tv_header_standard);
        assertEquals(View.GONE, maker.findViewById(R.id.layout_header_edit).getVisibility());
        assertEquals(View.GONE, page(maker, R.id.vp_header).findViewById(R.id.tv_header_jigou).getVisibility());
        click(maker, R.id.tv_header_custom);
        assertEquals("张校长", text(page(maker, R.id.vp_header), R.id.tv_header_name));
    }
}
