/*
 * Checks the home tab of MainActivity against the test server's stored data. It covers the header
 * counters and banner count, and how the feed pages through the refresh layout. It also checks
 * where each banner and shortcut leads for a guest, a school account and a teacher account. On a
 * feed row it tests copy, save, preview, detail and session share, and on the WeChat info screen
 * the copy and open buttons. After each login change a fresh MainActivity is started so its header
 * reflects the new account.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.GsonUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welnevia.app.tzzyzsbd.bean.DuanziBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welnevia.app.tzzyzsbd.ui.act.AboutWechatActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BaseWebViewActivity;
import com.welnevia.app.tzzyzsbd.ui.act.GetJingBiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.HeaderActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiangzhuanActivity;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TuiguangActivity;
import com.welnevia.app.tzzyzsbd.ui.act.VipActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoActivity;
import com.welnevia.app.tzzyzsbd.wxapi.WXEntryActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;

/** The home tab: banners, counters, the shortcut grid and the recruiting-text feed. */
public class HomeTest extends ShareFlowTest {

    /**
     * When up is true this triggers load-more, otherwise a refresh. Advancing the main looper
     * three seconds then runs the delayed work the refresh layout posts before the item counts are
     * read.
     */
    private static void pull(MainActivity activity, boolean up) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_main_1);
        if (up) {
            refresh.autoLoadMore();
        } else {
            refresh.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void clickBanner(MainActivity activity, int index) {
        Banner banner = header(activity).findViewById(R.id.bn_main_1_header);
        // Page i sits at adapter position i + 1 because the looping banner keeps an extra page
        // ahead of the first real one.
        banner.setCurrentItem(index + 1, false);
        idle();
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, so the page view
        // is looked up there by adapter position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        idle();
    }

    @Test
    public void homeShowsCountersBannersAndTheFeedPagedByTen() {
        MainActivity activity = start(MainActivity.class);
        idle();
        View header = header(activity);
        assertEquals("未登录", text(activity, R.id.tv_main1_top_user_name));
        // The latest-clue counter shows how many clues the server holds, while a guest's own clue
        // count reads 0.
        assertEquals(String.valueOf(server.store().clues.size()), text(header, R.id.tv_main_1_header_latest_clue));
        assertEquals("0", text(header, R.id.tv_main_1_header_my_clue));
        // getRealCount leaves out the banner's extra looping pages, so two real banners are
        // expected.
        assertEquals(2, ((Banner) header.findViewById(R.id.bn_main_1_header)).getRealCount());
        // Eleven items are the header plus ten texts, which is why feed rows start at position 1.
        assertEquals(11, feed(activity).getAdapter().getItemCount());
        View first = row(feed(activity), 1);
        assertTrue(text(first, R.id.tv_main_1_item_content).startsWith("【低压电工证火热报名中】\n持证上岗，就业有保障！\n"));
        assertEquals("236人已复制分享", text(first, R.id.tv_main_1_item_usenum));

        // The first load-more brings the count to 13 and a second adds nothing, so the server
        // holds twelve texts; a refresh then returns to the first page of ten.
        pull(activity, true);
        assertEquals(13, feed(activity).getAdapter().getItemCount());
        pull(activity, true);
        assertEquals(13, feed(activity).getAdapter().getItemCount());
        pull(activity, false);
        assertEquals(11, feed(activity).getAdapter().getItemCount());
    }

    @Test
    public void bannersOpenTheWebPageOrThePromotionCentreAfterLogin() {
        MainActivity activity = start(MainActivity.class);
        idle();
        clickBanner(activity, 0);
        Intent web = opened(activity, BaseWebViewActivity.class);
        assertEquals("https://share.example/zsbd_share.html", web.getStringExtra("url"));
        clickBanner(activity, 1);
        // The second banner needs login, so a guest is sent to the login screen.
        assertEquals(LoginPhoneActivity.class.getName(), nextName(activity));

        login(SCHOOL);
        // A new MainActivity is started so the banner click handlers see the logged-in state.
        activity = start(MainActivity.class);
        idle();
        clickBanner(activity, 1);
        assertEquals(TuiguangActivity.class.getName(), nextName(activity));
    }

    @Test
    public void shortcutsNeedLoginWhereMarkedAndFollowTheAccountType() {
        MainActivity activity = start(MainActivity.class);
        idle();
        View header = header(activity);
        assertEquals("制作奖状", text(header, R.id.tv_main_1_header_study));
        // For a guest each of these shortcuts, and the top user name below, lead to the login
        // screen.
        for (int id : new int[]{R.id.tv_main_1_header_cutoff, R.id.ll_main_1_header_study, R.id.tv_main_1_header_commercial,
                R.id.tv_main_1_header_filter, R.id.tv_main_1_header_bd}) {
            click(header, id);
            assertEquals(LoginPhoneActivity.class.getName(), nextName(activity));
        }
        click(activity, R.id.tv_main1_top_user_name);
        assertEquals(LoginPhoneActivity.class.getName(), nextName(activity));
        // The poster, text and WeChat shortcuts open their screens without login.
        click(header, R.id.tv_main_1_header_duanzhihaibao);
        assertEquals(ZhaoshenghaibaoActivity.class.getName(), nextName(activity));
        click(header, R.id.iv_main_1_header_duanzhihaibao);
        assertEquals(ZhaoshenghaibaoActivity.class.getName(), nextName(activity));
        for (int id : new int[]{R.id.tv_main_1_header_youqinglianjie, R.id.iv_main_1_header_youqinglianjie, R.id.tv_main_1_header_duanzi_more}) {
            click(header, id);
            assertEquals(ZhaoshengduanziActivity.class.getName(), nextName(activity));
        }
        click(header, R.id.ll_main_1_header_copy_wechat);
        assertEquals(AboutWechatActivity.class.getName(), nextName(activity));
        click(header, R.id.ll_main_1_header_study_more);
        // This link switches the main ViewPager to page 1 instead of starting an activity.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());

        login(SCHOOL);
        activity = start(MainActivity.class);
        idle();
        header = header(activity);
        // A long school name is cut after five characters and ends with "...".
        assertEquals("杭州启航职...", text(activity, R.id.tv_main1_top_user_name));
        assertEquals("品牌会员", text(header, R.id.tv_main_1_header_study));
        assertEquals("机构认证", text(header, R.id.tv_main_1_header_copy_wechat));
        click(header, R.id.tv_main_1_header_cutoff);
        // School accounts open the card screen with type 0, while the teacher account below gets
        // type 1.
        assertEquals(0, next(activity).getIntExtra("type_zhaoshengcard", -1));
        click(header, R.id.ll_main_1_header_study);
        assertEquals(VipActivity.class.getName(), nextName(activity));
        click(header, R.id.tv_main_1_header_commercial);
        assertEquals(GetJingBiActivity.class.getName(), nextName(activity));
        click(header, R.id.tv_main_1_header_filter);
        assertEquals(JiangzhuanActivity.class.getName(), nextName(activity));
        click(header, R.id.tv_main_1_header_bd);
        assertEquals(HeaderActivity.class.getName(), nextName(activity));
        click(activity, R.id.tv_main1_top_user_name);
        // For a logged-in school account, tapping the top name starts nothing.
        assertNull(next(activity));

        login(TEACHER);
        activity = start(MainActivity.class);
        idle();
        header = header(activity);
        assertEquals("李明", text(activity, R.id.tv_main1_top_user_name));
        assertEquals("公告通知", text(header, R.id.tv_main_1_header_copy_wechat));
        // The teacher gets the same ids mapped differently: study opens JiangzhuanActivity,
        // commercial opens TuiguangActivity and filter opens GetJingBiActivity.
        click(header, R.id.tv_main_1_header_cutoff);
        Intent card = opened(activity, ZhaoshengCardActivity.class);
        assertEquals(1, card.getIntExtra("type_zhaoshengcard", -1));
        click(header, R.id.ll_main_1_header_study);
        assertEquals(JiangzhuanActivity.class.getName(), nextName(activity));
        click(header, R.id.tv_main_1_header_commercial);
        assertEquals(TuiguangActivity.class.getName(), nextName(activity));
        click(header, R.id.tv_main_1_header_filter);
        assertEquals(GetJingBiActivity.class.getName(), nextName(activity));
    }

    @Test
    public void feedItemCopiesSavesSharesAndOpens() {
        MainActivity activity = startApp();
        // Literal backslash-n pairs in stored content become newlines, as the copied text keeps
        // real line breaks.
        String text = server.store().texts.get(0).get("content").getAsString().replace("\\n", "\n");
        String img = server.store().texts.get(0).get("img").getAsString();

        click(row(feed(activity), 1), R.id.tv_main_1_item_copy);
        assertEquals("复制成功", toast());
        assertEquals(text, clipboard());

        // As a guest, tapping a row previews its image; after login the same tap opens the detail
        // screen with the row as JSON.
        click(row(feed(activity), 1), R.id.ll_main_1_item);
        Intent preview = opened(activity, BGAPhotoPreviewActivity.class);
        assertTrue(preview.getExtras().toString().contains(img));
        click(row(feed(activity), 1), R.id.tv_main_1_item_share);
        assertEquals(LoginPhoneActivity.class.getName(), nextName(activity));

        // As on the text list, the first download tap only leads to the storage request, and the
        // repeated tap saves one image.
        click(row(feed(activity), 1), R.id.tv_main_1_item_download);
        allowStorage(activity);
        assertTrue(savedImages().isEmpty());
        click(row(feed(activity), 1), R.id.tv_main_1_item_download);
        waitToast("保存成功");
        assertEquals(1, savedImages().size());

        login(SCHOOL);
        click(row(feed(activity), 1), R.id.ll_main_1_item);
        Intent detail = opened(activity, ZhaoshengduanziDetailActivity.class);
        assertEquals(img, GsonUtils.fromJson(detail.getStringExtra("data"), DuanziBean.class).getImg());
        click(row(feed(activity), 1), R.id.tv_main_1_item_share);
        // Feed rows share to a chat session, unlike the recruiting-text list, which shares to the
        // timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sharedImageScene());
        // Sending the share adds no points entry; it appears only after the WeChat response is
        // delivered to WXEntryActivity.
        assertFalse(pointLog(SCHOOL).contains("分享招生段子"));
        WechatApp.answer(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertTrue(pointLog(SCHOOL).contains("分享招生段子"));
    }

    @Test
    public void aboutWechatCopiesTheAccountNameAndOpensWechat() {
        MainActivity main = start(MainActivity.class);
        idle();
        click(header(main), R.id.ll_main_1_header_copy_wechat);
        AboutWechatActivity about = open(main, AboutWechatActivity.class);
        click(about, R.id.tv_about_wechat_copy);
        assertEquals("复制成功", toast());
        assertEquals(text(about, R.id.tv_about_wechat_name), clipboard());
        click(about, R.id.tv_about_wechat_open);
        // The open button starts an intent aimed at the WeChat package.
        assertEquals("com.tencent.mm", next(about).getComponent().getPackageName());
    }
}
