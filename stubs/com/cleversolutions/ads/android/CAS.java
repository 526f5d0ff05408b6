package com.cleversolutions.ads.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import ads.InitialConfiguration;
import ads.InitializationListener;

/**
 * Stand-in for the ad mediation SDK's entry point (not served by any registry): builds the SDK's
 * manager and reports its initialisation. No ad network is reached; init fails only when the
 * device has no network connection.
 */
public final class CAS {
    /** The SDK's settings. */
    public static final Settings settings = new Settings();
    private static Manager manager;

    private CAS() {
    }

    public static Builder buildManager() {
        return new Builder();
    }

    /** The SDK's manager, or null before a builder has built one. */
    public static Manager getManager() {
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
        private InitializationListener listener;

        public Builder withManagerId(String managerId) {
            this.managerId = managerId;
            return this;
        }

        public Builder withInitListener(InitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public Manager build(Context context) {
            manager = new Manager(managerId);
            final InitializationListener target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        target.onCASInitialized(new InitialConfiguration(
                                online(context) ? null : "No internet connection")));
            }
            return manager;
        }
    }
}
