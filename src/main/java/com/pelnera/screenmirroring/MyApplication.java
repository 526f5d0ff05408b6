/*
 * Sets up process-wide services once at app start: localization, Firebase analytics, the
 * notification channel, a messaging topic subscription and the ad SDK. The ad manager it builds is
 * handed to activities through getAdManager, and those activities check it for null. Activity
 * lifecycle callbacks keep a reference to the latest started or resumed activity. Activities call
 * markReady to set a flag on this object.
 */
package com.pelnera.screenmirroring;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.CasAdsManager;
import localization.AppInitializer;
import androidx.multidex.MultiDex;
import localestore.LocaleConfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnera.screenmirroring.Util.FcmMessagingService;

import java.util.Locale;

public class MyApplication extends Application implements LifecycleEventObserver {

    /**
     * Stays null until onCreate builds it, so callers of getAdManager must handle null.
     */
    private CasAdsManager adManager;
    private Integer launchCount = 1;

    private boolean ready = false;

    /**
     * Holds the activity that was last started or resumed.
     */
    private Activity currentActivity;
    private FirebaseAnalytics analytics;
    private final ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here lets classes from secondary dex files load before onCreate
        // runs.
        MultiDex.install(this);

    }

    /**
     * Returns the ad manager used for banner and interstitial ads.
     */
    public CasAdsManager getAdManager() {
        return adManager;

    }

    /**
     * Called from InfoPart4Activity just before it opens the system cast settings.
     */
    public void markReady() {
        ready = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Localization is set up first, before any SDK is started.
        AppInitializer.init(this, new LocaleConfig(this, new Locale("")));
        MultiDex.install(this);
        // The default FirebaseApp must exist before the analytics and messaging getInstance calls
        // that rely on it.
        FirebaseApp.initializeApp(this);
        analytics = FirebaseAnalytics.getInstance(this);

        // The channel is created up front, because on Android 8 and later a notification cannot be
        // shown without one.
        FcmMessagingService.ensureChannel(this);

        FirebaseMessaging.getInstance().subscribeToTopic("all_users");

        // The SDK is started once here, and every activity shares this instance.
        adManager = new CasAdsManager(this);
        adManager.initSdk();

        // Registered at the end of onCreate, so currentActivity is tracked from the first activity
        // onward.
        registerActivityLifecycleCallbacks(activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

    }
}
