/*
 * Drives the app's ad manager under Robolectric and judges it by the analytics events it logs and
 * by its interstitial field; switching the network off makes the SDK start, banner loads and
 * interstitial loads fail. The manager's work is queued on the main looper, so each expectation is
 * checked after idle().
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.app.Activity;

import com.cleversolutions.ads.android.CAS;
import com.facebook.ads.AdSettings;
import com.pelnera.screenmirroring.AppTestBase;
import com.pelnera.screenmirroring.activities.InfoPart1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

public class CasAdsManagerTest extends AppTestBase {

    @Test
    public void pageBannerIsLoadedAndPresented() {
        // Opening the first instruction page loads its banner; the impression event is logged once
        // the queued work runs.
        Robolectric.setupActivity(InfoPart1Activity.class);
        idle();
        verify(firebase).logEvent("ad_impression_banner", null);
    }

    @Test
    public void failedBannerLogsNoImpression() {
        setOnline(false);
        Robolectric.setupActivity(InfoPart1Activity.class);
        idle();
        verify(firebase, never()).logEvent("ad_impression_banner", null);
    }

    @Test
    public void failedInitLeavesNoInterstitialAndFailedLoadsAreRetriedOnTheNextReadyCheck() {
        CasAdsManager manager = adManager();
        // Going offline before the first idle makes the SDK start queued by app start fail,
        // leaving no interstitial.
        setOnline(false);
        idle();
        assertNull(manager.getInterstitial());

        // A ready check with no interstitial reports false but creates one and starts its load,
        // which fails at idle and clears the field again.
        assertFalse(manager.isInterstitialReady());
        assertNotNull(manager.getInterstitial());
        idle();
        assertNull(manager.getInterstitial());

        // Back online, the next ready check starts a fresh load rather than repeating the failure.
        setOnline(true);
        assertFalse(manager.isInterstitialReady());
        // The load is still pending, so the instance is not ready yet.
        assertFalse(manager.isInterstitialReady());
        idle();
        assertTrue(manager.isInterstitialReady());
    }

    @Test
    public void failedShowContinuesOnceAndLogsTheError() {
        CasAdsManager manager = adManager();
        idle();
        Activity activity = Robolectric.setupActivity(Activity.class);
        AtomicInteger first = new AtomicInteger();
        // Each continuation must run exactly once over both shows, and the error event holding "No
        // ad loaded" must be logged exactly once.
        manager.showInterstitial(activity, first::incrementAndGet);
        idle();
        assertEquals(1, first.get());

        AtomicInteger second = new AtomicInteger();
        manager.showInterstitial(activity, second::incrementAndGet);
        idle();

        assertEquals(1, first.get());
        assertEquals(1, second.get());
        verify(firebase).logEvent(eq("error_interstitial_load"),
                argThat(bundle -> "No ad loaded".equals(bundle.getString("error"))));
    }

    @Test
    public void metaConsentFollowsTheSdkConsent() {
        CasAdsManager manager = adManager();
        // Consent 1 must give an empty array, not null, because assertArrayEquals fails on null
        // against {}; consent 2 and consent 0 both give LDU.
        String[][] expected = {{}, {"LDU"}, {"LDU"}};
        int[] consent = {1, 2, 0};
        for (int i = 0; i < consent.length; i++) {
            CAS.settings.consent = consent[i];
            manager.initCasSdk();
            idle();
            assertArrayEquals(expected[i], AdSettings.dataProcessingOptions);
        }
    }
}
