/*
 * Drives the recruiting-poster flow against the test server. The list shows six posters with usage
 * counts. A tap while logged out goes to phone login. After login, the detail screen is prefilled
 * from the account and locks its fields on create, which also raises that poster's server-side use
 * count. The poster can then be saved and shared. useNum reads the count straight from the server
 * store, so assertions check backend state rather than only what the UI shows.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoDetailActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;

import org.junit.Test;

/** Recruiting posters: the list, then create, save and share one. */
public class PosterTest extends ShareFlowTest {

    /**
     * Holds the store's monitor so the read does not interleave with other code locking the same
     * store. It finds the poster whose id string matches and returns its useNum. The
     * findFirst().get() call throws NoSuchElementException if no poster has that id.
     */
    private static int useNum(String id) {
        synchronized (server.store()) {
            return server.store().posters.stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().get().get("useNum").getAsInt();
        }
    }

    @Test
    public void posterFromHomeIsCreatedSavedAndSharedToWechat() {
        MainActivity main = startApp();
        click(header(main), R.id.tv_main_1_header_duanzhihaibao);
        ZhaoshenghaibaoActivity list = open(main, ZhaoshenghaibaoActivity.class);
        RecyclerView posters = list.findViewById(R.id.list_zhaoshenghaibao);
        assertEquals(6, posters.getAdapter().getItemCount());
        assertEquals("318人已使用", text(row(posters, 0), R.id.tvZhaoshenghaibaoPersonNum));
        row(posters, 0).performClick();
        idle();
        // While logged out, the first tap does not reach the detail screen; the next started
        // activity is phone login. So the test logs in and taps the same row again.
        assertEquals(LoginPhoneActivity.class.getName(), nextName(list));

        login(SCHOOL);
        row(posters, 0).performClick();
        idle();
        ZhaoshenghaibaoDetailActivity detail = open(list, ZhaoshenghaibaoDetailActivity.class);
        EditText name = detail.findViewById(R.id.et_zhaoshenghaibao_detail_name);
        EditText phone = detail.findViewById(R.id.et_zhaoshenghaibao_detail_phone);
        assertEquals("杭州启航职业技能培训学校", name.getText().toString());
        assertEquals(SCHOOL, phone.getText().toString());
        ImageView qr = detail.findViewById(R.id.iv_zhaoshenghaibao_detail_erweima);
        // The QR image is set asynchronously, so this waits for a drawable before checking. The
        // save button stays hidden until a poster has been created.
        waitFor(() -> qr.getDrawable() != null);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zhaoshenghaibao_detail_save).getVisibility());

        click(detail, R.id.tv_zhaoshenghaibao_detail_create);
        assertFalse(name.isEnabled());
        assertFalse(phone.isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zhaoshenghaibao_detail_create).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zhaoshenghaibao_detail_share).getVisibility());
        // Create counts one use on the server, taking it from 318 to 319. The list row still
        // behind the detail screen shows the new number without being reopened.
        assertEquals(319, useNum("1"));
        assertEquals("319人已使用", text(row(posters, 0), R.id.tvZhaoshenghaibaoPersonNum));

        saveWithStorage(detail, R.id.tv_zhaoshenghaibao_detail_save);

        click(detail, R.id.tv_zhaoshenghaibao_detail_share);
        // The share goes to a WeChat chat session. Only after the fake WeChat app answers
        // WXEntryActivity with a response does the points log hold the poster-sharing entry.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sharedImageScene());
        WechatApp.answer(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertTrue(pointLog(SCHOOL).contains("分享招生海报"));
    }

    @Test
    public void createHidesAnEmptyFieldAndLocksAFilledOne() {
        login(TEACHER);
        ZhaoshenghaibaoActivity list = start(ZhaoshenghaibaoActivity.class);
        idle();
        row(list.findViewById(R.id.list_zhaoshenghaibao), 1).performClick();
        idle();
        ZhaoshenghaibaoDetailActivity detail = open(list, ZhaoshenghaibaoDetailActivity.class);
        EditText name = detail.findViewById(R.id.et_zhaoshenghaibao_detail_name);
        assertEquals("李明", name.getText().toString());
        // With the phone cleared, create makes the empty field INVISIBLE so it keeps its space.
        // The filled name stays visible but disabled.
        type(detail, R.id.et_zhaoshenghaibao_detail_phone, "");
        click(detail, R.id.tv_zhaoshenghaibao_detail_create);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.et_zhaoshenghaibao_detail_phone).getVisibility());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertFalse(name.isEnabled());
        assertEquals(277, useNum("2"));
    }
}
