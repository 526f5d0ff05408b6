package com.velvovik.sdk.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import com.cleversolutions.ads.android.CAS;
import com.velvovik.sdk.AdDetails;
import com.velvovik.sdk.AdFormat;

/**
 * Stand-in for the ad mediation SDK's interstitial (not served by any registry). It reaches no ad
 * network: a load succeeds while the device has a network connection, and a shown ad counts as
 * closed by the user at once. Callbacks come on the main thread.
 */
public final class CASInterstitial {
    private final String casId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScreenAdContentCallback callback;
    private boolean autoReload;
    private int interval;
    private boolean loaded;

    public CASInterstitial(String casId) {
        this.casId = casId;
    }

    public void setContentCallback(ScreenAdContentCallback callback) {
        this.callback = callback;
    }

    public void b(boolean autoReload) {
        this.autoReload = autoReload;
    }

    public void d(int interval) {
        this.interval = interval;
    }

    public void load(Context context) {
        main.post(() -> {
            if (CAS.online(context)) {
                loaded = true;
                callback.onAdLoaded(new AdDetails() {
                });
            } else {
                callback.onAdFailedToLoad(AdFormat.INTERSTITIAL, new AdError("No internet connection"));
            }
        });
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (!loaded) {
                callback.onAdFailedToShow(AdFormat.INTERSTITIAL, new AdError("No ad loaded"));
                return;
            }
            loaded = false;
            AdDetails info = new AdDetails() {
            };
            callback.onAdImpression(info);
            callback.onAdDismissed(info);
        });
    }
}
