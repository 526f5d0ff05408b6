/*
 * Keeps the push channel's id and the helper that creates that channel; MyApplicationTest expects
 * the channel to exist right after the app starts.
 */
package com.pelnera.screenmirroring.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Receives the app's push messages; the manifest names its channel as Firebase's default.
 */
public class FcmMessagingService extends FirebaseMessagingService {
    /**
     * The id is the channel's identity on the device, so a changed id creates a new channel beside
     * the old one.
     */
    public static final String CHANNEL_ID = "push_messages";

    /**
     * Creates the push messages' notification channel where the platform has channels. Creating
     * an existing channel again changes nothing.
     */
    public static void ensureChannel(Context context) {
        // NotificationChannel first appears in API 26 (O) and must not be touched below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID, "Push messages", NotificationManager.IMPORTANCE_DEFAULT);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
