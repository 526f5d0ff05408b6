/*
 * Checks the last instruction page's select-TV button with ads allowed, ads off, no interstitial
 * and no cast settings screen, then its Previous and up actions. Results are read from the started
 * intent's action, the logged analytics events, the ad manager's interstitial and the latest
 * toast.
 */
package com.pelnera.screenmirroring.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdPolicy;
import app.ads.PrefsStore;
import app.resources.IdRes;

import com.pelnera.screenmirroring.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InfoPart4ActivityTest extends AppTestBase {

    private InfoPart4Activity open() {
        // Lets the SDK start queued at app start, and the interstitial load after it, finish
        // before the page opens.
        idle();
        return Robolectric.setupActivity(InfoPart4Activity.class);
    }

    private static String nextAction(InfoPart4Activity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        // Null when nothing has started, so a test can see that the page is still waiting.
        return next == null ? null : next.getAction();
    }

    @Test
    public void selectTvShowsTheInterstitialThenOpensCastSettings() {
        InfoPart4Activity page = open();
        page.findViewById(IdRes.next).performClick();

        verify(firebase).logEvent("select_tv_button_click", null);
        // Nothing has started yet: cast settings open only after the interstitial's queued show
        // completes.
        assertNull(nextAction(page));
        idle();
        verify(firebase).logEvent("ad_impression_interstitial", null);
        assertEquals(Settings.ACTION_CAST_SETTINGS, nextAction(page));
    }

    @Test
    public void selectTvOpensCastSettingsAtOnceWhenAdsAreNotAllowed() {
        // Stored before the page opens, so ads are off for its click.
        new PrefsStore(app()).putFlag(AdPolicy.KEY_ADS_ALLOWED, false);
        InfoPart4Activity page = open();
        page.findViewById(IdRes.next).performClick();

        assertEquals(Settings.ACTION_CAST_SETTINGS, nextAction(page));
        idle();
        verify(firebase, never()).logEvent("ad_impression_interstitial", null);
    }

    @Test
    public void selectTvWithoutInterstitialOpensCastSettingsAtOnceAndStartsALoad() throws Exception {
        setOnline(false);
        InfoPart4Activity page = open();
        // The failed offline load is confirmed by its log line before the click is tried.
        awaitAdLog("Interstitial onAdFailedToLoad");
        assertNull(app().getAdManager().getInterstitial());

        page.findViewById(IdRes.next).performClick();

        assertEquals(Settings.ACTION_CAST_SETTINGS, nextAction(page));
        // The click starts a new load without waiting for it.
        assertNotNull(app().getAdManager().getInterstitial());
    }

    @Test
    public void selectTvOnADeviceWithoutCastSettingsShowsAToast() {
        // startActivity now throws when no activity resolves the intent, as on a device without a
        // cast settings screen.
        shadowOf(app()).checkActivities(true);
        new PrefsStore(app()).putFlag(AdPolicy.KEY_ADS_ALLOWED, false);
        open().findViewById(IdRes.next).performClick();

        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousOpensPageThreeAndUpClosesThePage() {
        InfoPart4Activity page = open();
        page.findViewById(IdRes.previous).performClick();
        Intent previous = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPart3Activity.class.getName(), previous.getComponent().getClassName());

        // A fresh page, so isFinishing reflects only the up click.
        InfoPart4Activity other = open();
        Toolbar toolbar = other.findViewById(IdRes.toolbar);
        // The up arrow is an ImageButton among the toolbar's children, so clicking every
        // ImageButton there triggers up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(other.isFinishing());
    }
}
