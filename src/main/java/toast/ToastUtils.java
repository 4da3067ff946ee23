/*
 * Shows short toasts from any thread using the application instance. Off the main thread, show
 * reposts itself to the main looper, because a Toast needs a looper thread. showShort and
 * showToast are aliases for show.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welnevia.app.tzzyzsbd.base.MyApp;

public class ToastUtils {

    public static void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
