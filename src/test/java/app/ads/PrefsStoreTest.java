package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void missingFlagReadsTrueStoredFlagReadsBackAndClearRemovesAll() {
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
        assertTrue(store.getFlag("flag", false));

        store.putFlag("flag", false);
        assertFalse(store.getFlag("flag", true));

        store.clear();
        assertTrue(store.getFlag("flag", false));
    }

    @Test
    public void deviceIdIsTheAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals("0123456789abcdef", DeviceId.INSTANCE.getDeviceId(RuntimeEnvironment.getApplication()));
    }
}
