/*
 * Checks PrefsStore flags on a fresh Robolectric application.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void missingFlagReadsTheDefaultStoredFlagReadsBackAndClearRemovesAll() {
        PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
        assertFalse(store.getFlag("flag", false));

        store.putFlag("flag", false);
        // A stored false beats the default true, so the default is used only for absent keys.
        assertFalse(store.getFlag("flag", true));

        store.clear();
        // clear makes the key absent again, so the default comes back.
        assertTrue(store.getFlag("flag", true));
    }
}
