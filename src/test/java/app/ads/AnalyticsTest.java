/*
 * Checks how Analytics.logEvent turns a parameter map into the Bundle sent to the mocked
 * FirebaseAnalytics from AppTestBase, and that a null map sends no Bundle.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;

import android.os.Bundle;

import com.pelnera.screenmirroring.AppTestBase;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void parametersKeepTheirBundleTypesAndOthersGoInAsText() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("string", "tv");
        params.put("int", 3);
        params.put("long", 4L);
        params.put("double", 1.5d);
        params.put("boolean", true);
        params.put("float", 2.5f);
        Analytics.INSTANCE.logEvent("event", params);

        ArgumentCaptor<Bundle> bundle = ArgumentCaptor.forClass(Bundle.class);
        verify(firebase).logEvent(eq("event"), bundle.capture());
        Bundle sent = bundle.getValue();
        assertEquals("tv", sent.getString("string"));
        // The -1 defaults make a missing or differently typed entry fail instead of matching a
        // zero.
        assertEquals(3, sent.getInt("int", -1));
        assertEquals(4L, sent.getLong("long", -1L));
        // A delta of 0 asks for exact equality, which holds for 1.5 because it is exact in binary.
        assertEquals(1.5d, sent.getDouble("double", -1d), 0d);
        assertEquals(true, sent.getBoolean("boolean", false));
        // A float is not kept as a number: 2.5f arrives as the text "2.5".
        assertEquals("2.5", sent.getString("float"));
    }

    @Test
    public void nullParametersGiveNoBundle() {
        Analytics.INSTANCE.logEvent("event", null);
        verify(firebase).logEvent("event", null);
    }
}
