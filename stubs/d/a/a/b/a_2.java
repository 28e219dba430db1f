package d.a.a.b;

import android.util.Log;

/** Stand-in for Play Billing's internal logger (decompiled name kept): a = verbose, b = warning. */
public final class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
