/*
 * Before each test, replaceAnalytics puts a Mockito mock into the static firebase field of
 * Analytics and remembers the active network so setOnline(true) can restore it. After each test,
 * resetAdSdk clears CAS's static manager, its consent and the AdSettings options. Subclasses step
 * queued main-looper work with idle() and reach the app and its ad manager through the static
 * helpers.
 */
package com.pelnera.screenmirroring;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ads.Analytics;
import app.ads.CasAdsManager;

import com.cleversolutions.ads.android.CAS;
import com.facebook.ads.AdSettings;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Runs a test in the app as the manifest starts it (MyApplication), with the Firebase Analytics
 * behind app.ads.Analytics replaced by a mock, and the ad SDK's process-wide state reset after
 * each test so that the next app start brings the SDK up anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected FirebaseAnalytics firebase;
    private NetworkInfo network;

    @Before
    public void replaceAnalytics() throws Exception {
        firebase = mock(FirebaseAnalytics.class);
        // getDeclaredField needs no setAccessible here because Unsafe writes by offset and skips
        // access checks.
        Field field = Analytics.class.getDeclaredField("firebase");
        sun.misc.Unsafe unsafe = unsafe();
        // Initializing Analytics first runs its static initializer now, so that initializer cannot
        // overwrite the mock later.
        unsafe.ensureClassInitialized(Analytics.class);
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), firebase);
        network = connectivity().getActiveNetworkInfo();
    }

    @After
    public void resetAdSdk() throws Exception {
        Field manager = CAS.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        // Consent and the data processing options are static too, and
        // metaConsentFollowsTheSdkConsent changes both.
        CAS.settings.consent = 0;
        AdSettings.dataProcessingOptions = null;
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static CasAdsManager adManager() {
        return app().getAdManager();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper so far; ad callbacks posted there take effect
        // only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void setOnline(boolean online) {
        // A null active network is how the connectivity shadow reports being offline.
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    /** Runs the ad manager's queued work on the main thread, then checks it logged the message. */
    protected static void awaitAdLog(String message) {
        idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CasAdsManager")) {
            // A prefix match, so a message with error detail after it still counts.
            if (item.msg.startsWith(message)) {
                return;
            }
        }
        fail("CasAdsManager never logged: " + message);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }
}
