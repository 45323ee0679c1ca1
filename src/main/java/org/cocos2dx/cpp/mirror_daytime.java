package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast helper that only logs; neither show overload displays anything.
 */
public final class mirror_daytime {

    private static Toast cachedToast;

    /**
     * Logs the message with Toast.LENGTH_SHORT as duration; no toast is shown.
     */
    public static void show(final Context context, final String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Logs the message; no toast is shown.
     */
    public static void show(final Context context, final String msg, final int duration) {

        Log.e("TToast","toast msg: " + msg);
    }

    /**
     * A null context returns the last cached toast, which is null after reset; otherwise a new
     * toast is built on the application context and cached.
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            return cachedToast;
        }

        return cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void reset() {
        cachedToast = null;
    }
}
