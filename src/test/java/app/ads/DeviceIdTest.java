/*
 * Checks that DeviceId returns the ANDROID_ID stored in Robolectric's secure settings, unchanged;
 * the class runs without AppTestBase, so Analytics is not mocked and no ad SDK reset follows.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void deviceIdIsTheAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals("0123456789abcdef", DeviceId.INSTANCE.getDeviceId(RuntimeEnvironment.getApplication()));
    }
}
