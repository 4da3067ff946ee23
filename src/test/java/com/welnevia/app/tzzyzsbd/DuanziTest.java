/*
 * Runs the recruiting-text screens against the test server's stored texts. The first test reaches
 * the list from a home-header shortcut and matches row 0 to the first stored text. It then covers
 * copy, the login gate on sharing, the image preview, and a save that needs a second tap after the
 * storage grant. It ends with a timeline share whose points entry appears once WeChat's reply is
 * delivered. The second test opens row 2's detail card as the teacher account and saves it through
 * saveWithStorage.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziDetailActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;

import org.junit.Test;

/** Recruiting texts: the list with copy, save and share, and the detail card. */
public class DuanziTest extends ShareFlowTest {

    @Test
    public void textsFromHomeAreCopiedSavedAndSharedToTheTimeline() {
        MainActivity main = startApp();
        click(header(main), R.id.tv_main_1_header_youqinglianjie);
        ZhaoshengduanziActivity texts = open(main, ZhaoshengduanziActivity.class);
        RecyclerView list = texts.findViewById(R.id.list_zhaoshengduanzi);
        // Exactly ten rows are expected when the list first loads.
        assertEquals(10, list.getAdapter().getItemCount());
        // Stored content holds each line break as a literal backslash followed by n, so these
        // become real newlines before the comparison with the row's text.
        String content = server.store().texts.get(0).get("content").getAsString().replace("\\n", "\n");
        assertEquals(content, text(row(list, 0), R.id.tvMain1Data2Content));

        click(row(list, 0), R.id.tvMain1Data2CopyText);
        assertEquals("复制成功", toast());
        assertEquals(content, clipboard());
        click(row(list, 0), R.id.tvMain1Data2ForwardFriendCircle);
        // Before login, the share button leads to the phone-login screen rather than to WeChat.
        assertEquals(LoginPhoneActivity.class.getName(), nextName(texts));
        click(row(list, 0), R.id.layoutMain1Data2);
        Intent preview = opened(texts, BGAPhotoPreviewActivity.class);
        assertTrue(preview.getExtras().toString().contains(server.store().texts.get(0).get("img").getAsString()));

        // The first tap only leads to the storage permission request, so nothing is saved until
        // allowStorage grants it and the tap is repeated. The second tap then saves exactly one
        // image.
        click(row(list, 0), R.id.tvMain1Data2SaveImage);
        allowStorage(texts);
        assertTrue(savedImages().isEmpty());
        click(row(list, 0), R.id.tvMain1Data2SaveImage);
        waitToast("保存成功");
        assertEquals(1, savedImages().size());

        login(SCHOOL);
        click(row(list, 1), R.id.tvMain1Data2ForwardFriendCircle);
        // Rows of this list share to the timeline scene, while the home feed's rows share to a
        // chat session.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sharedImageScene());
        WechatApp.answer(WXEntryActivity.class, new SendMessageToWX.Resp());
        // The points entry is only looked for after WeChatApp.answer delivers a response to
        // WXEntryActivity.
        assertTrue(pointLog(SCHOOL).contains("分享招生段子"));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void detailCardShowsTheUserAndQrAndSavesWithPermission() {
        login(TEACHER);
        ZhaoshengduanziActivity texts = start(ZhaoshengduanziActivity.class);
        idle();
        click(row(texts.findViewById(R.id.list_zhaoshengduanzi), 2), R.id.layoutMain1Data2);
        ZhaoshengduanziDetailActivity card = open(texts, ZhaoshengduanziDetailActivity.class);
        assertEquals("李明", text(card, R.id.tv_zhaosheng_duanzi_detail_name));
        assertEquals(TEACHER, text(card, R.id.tv_zhaosheng_duanzi_detail_phone));
        ImageView qr = card.findViewById(R.id.iv_zhaosheng_duanzi_detail_erweima);
        // The QR image fills in asynchronously, so the test waits for a drawable before tapping
        // save.
        waitFor(() -> qr.getDrawable() != null);

        saveWithStorage(card, R.id.tv_save);
    }
}
