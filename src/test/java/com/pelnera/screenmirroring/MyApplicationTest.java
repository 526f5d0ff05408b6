/*
 * Checks what app start leaves behind: the push channel and the ad manager at once, and an
 * interstitial only after idle() runs the SDK start queued on the main looper.
 */
package com.pelnera.screenmirroring;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;

import com.pelnera.screenmirroring.Util.FcmMessagingService;

import org.junit.Test;

public class MyApplicationTest extends AppTestBase {

    @Test
    public void startSetsUpChannelAndAdsThenLoadsAnInterstitialOnceTheSdkIsUp() {
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(FcmMessagingService.CHANNEL_ID));
        assertNotNull(adManager());
        assertNull(adManager().getInterstitial());

        idle();

        assertNotNull(adManager().getInterstitial());
    }
}
