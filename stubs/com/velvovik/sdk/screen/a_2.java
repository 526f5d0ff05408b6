package com.velvovik.sdk.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import com.velvovik.sdk.AdDetails;
import com.velvovik.sdk.AdFormat;

/**
 * Stand-in for the ad mediation SDK's interstitial (not served by any registry). It reaches no ad
 * network: a load succeeds while the device has a network connection, and a shown ad counts as
 * closed by the user at once. Callbacks come on the main thread.
 */
public final class a_2 {
    private final String casId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private com.velvovik.sdk.screen.b_2 callback;
    private boolean autoReload;
    private int interval;
    private boolean loaded;

    public a_2(String casId) {
        this.casId = casId;
    }

    public void c(com.velvovik.sdk.screen.b_2 callback) {
        this.callback = callback;
    }

    public void b(boolean autoReload) {
        this.autoReload = autoReload;
    }

    public void d(int interval) {
        this.interval = interval;
    }

    public void a(Context context) {
        main.post(() -> {
            if (m5.a_2.online(context)) {
                loaded = true;
                callback.e(new AdDetails() {
                });
            } else {
                callback.c(AdFormat.INTERSTITIAL, new AdError("No internet connection"));
            }
        });
    }

    public void e(Activity activity) {
        main.post(() -> {
            if (!loaded) {
                callback.d(AdFormat.INTERSTITIAL, new AdError("No ad loaded"));
                return;
            }
            loaded = false;
            AdDetails info = new AdDetails() {
            };
            callback.f(info);
            callback.b(info);
        });
    }
}
