package com.cleversolutions.ads.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import ads.AdError;
import ads.AdInfo;
import l5.g_2;

/**
 * Stand-in for the ad mediation SDK's banner view (not served by any registry). It reaches no ad
 * network and shows only its layout background: a load succeeds while the device has a network
 * connection. Callbacks come on the main thread and stop once the view is destroyed.
 */
public class CASBannerView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String casId;
    private g_2 listener;

    public CASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.c(this);
            }
        });
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setAdListener(g_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (m5.a_2.online(getContext())) {
                listener.a(this);
                listener.d(this, new AdInfo() {
                });
            } else {
                listener.b(this, new AdError("No internet connection"));
            }
        });
    }

    /** Destroys the view's ad; no callback follows. */
    public void a() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
