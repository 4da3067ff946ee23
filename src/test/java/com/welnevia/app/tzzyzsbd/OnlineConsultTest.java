/*
 * Opens the online consult screen from the Me tab without logging in. It checks the contact-way
 * list served by the stub server and the channel each row reaches: the dialer, the WeChat SDK and
 * a QQ chat intent. The empty-state test clears the store's contact ways under its lock and puts
 * them back in finally.
 */
package com.welnevia.app.tzzyzsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.OnlineConsultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Online consult from the Me tab, no login: contact ways of type 5, WeChat mini program, QQ chat, dialer. */
public class OnlineConsultTest extends AppTest {

    private static OnlineConsultActivity open() {
        MainActivity main = start(MainActivity.class);
        tab(main, 3);
        click(main, R.id.tv_online_consult);
        // The screen is started with the intent the Me row produced.
        return start(OnlineConsultActivity.class, next(main));
    }

    private static View row(OnlineConsultActivity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.list_online_consult), position);
    }

    @Test
    public void contactWaysShownAndEachOneReachesItsChannel() {
        OnlineConsultActivity activity = open();
        // The fixture holds five contact ways; row 2 shows its phone masked.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.list_online_consult)).getAdapter().getItemCount());
        assertEquals("王老师", text(row(activity, 2), R.id.tv_name_item));
        assertEquals("137****6688", text(row(activity, 2), R.id.tv_phone_item));
        assertEquals("陈老师", text(row(activity, 3), R.id.tv_name_item));
        assertEquals("QQ：800012345", text(row(activity, 4), R.id.tv_number_qq));

        row(activity, 3).performClick();
        // Row 3's tap gives the dialer the full number.
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812347799", dial.getDataString());

        // The log is cleared so only this tap's entries remain. The SDK logs a failed sendReq
        // under its tag here, which is how the test sees that the mini program launch was tried.
        ShadowLog.clear();
        row(activity, 0).performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        row(activity, 4).performClick();
        // With no QQ package installed, the row only shows a toast.
        assertEquals("安装qq后才能联系客服！", toast());

        // Installing a package with QQ's name and registering a handler for the chat URI makes the
        // same tap start the chat intent; the intents are compared by their data.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800012345"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = qq.packageName;
        handler.activityInfo.name = "com.tencent.mobileqq.activity.JumpActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chat, handler);
        row(activity, 4).performClick();
        assertEquals(chat.getData(), next(activity).getData());
    }

    @Test
    public void noContactWaysShowsTheEmptyState() {
        List<JsonObject> saved;
        synchronized (server.store()) {
            // Copied before clearing, so finally can restore the list even when an assertion
            // fails.
            saved = new ArrayList<>(server.store().contactWays);
            server.store().contactWays.clear();
        }
        try {
            OnlineConsultActivity activity = open();
            // With no contact ways, the list is hidden and the empty layout shows the
            // no_contact_way text without its button.
            assertEquals(View.GONE, activity.findViewById(R.id.list_online_consult).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());
            assertEquals(activity.getString(R.string.no_contact_way), text(activity, R.id.tv_no_data));
            assertEquals(View.GONE, activity.findViewById(R.id.btn_no_data).getVisibility());
        } finally {
            synchronized (server.store()) {
                server.store().contactWays.addAll(saved);
            }
        }
    }
}
