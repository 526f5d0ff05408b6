package m5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import l5.j_2;
import l5.k_2;

/**
 * Stand-in for the ad mediation SDK's entry point (not served by any registry): builds the SDK's
 * manager and reports its initialisation. No ad network is reached; init fails only when the
 * device has no network connection.
 */
public final class a_2 {
    /** The SDK's settings. */
    public static final Settings b = new Settings();
    private static Manager manager;

    private a_2() {
    }

    public static Builder a() {
        return new Builder();
    }

    /** The SDK's manager, or null before a builder has built one. */
    public static Manager b() {
        return manager;
    }

    /** Whether the system reports a connected network; the stand-ins' loads fail without one. */
    public static boolean online(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static final class Settings {
        /** The user's consent status: 0 unknown, 1 accepted, 2 denied. */
        public int consent;

        public int I(int key) {
            return consent;
        }
    }

    public static final class Manager {
        final String managerId;

        Manager(String managerId) {
            this.managerId = managerId;
        }
    }

    public static final class Builder {
        private String managerId;
        private k_2 listener;

        public Builder b(String managerId) {
            this.managerId = managerId;
            return this;
        }

        public Builder a(k_2 listener) {
            this.listener = listener;
            return this;
        }

        public Manager c(Context context) {
            manager = new Manager(managerId);
            final k_2 target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        target.a(new j_2(online(context) ? null : "No internet connection")));
            }
            return manager;
        }
    }
}
