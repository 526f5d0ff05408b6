/*
 * Checks Attributes as an immutable map keyed by Key identity: toBuilder copies leave their source
 * unchanged, a builder with no changes returns its source instance, and equality follows the
 * entries, not their order.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AttributesTest {
    /**
     * These keys are shared constants, since two forName calls with one name give two distinct
     * keys.
     */
    private static final Attributes.Key NAME = Attributes.Key.forName("name");
    private static final Attributes.Key PORT = Attributes.Key.forName("port");

    @Test
    public void builderSetsRemovesAndBuildsWithoutChangingTheBase() {
        Attributes base = Attributes.builder().set(NAME, "tv").set(PORT, 8009).build();
        Attributes changed = base.toBuilder().remove(NAME).set(PORT, 8010).build();

        assertEquals("tv", base.get(NAME));
        assertEquals(8009, base.get(PORT));
        assertNull(changed.get(NAME));
        assertEquals(8010, changed.get(PORT));
        // A remove after a set in the same builder cancels the set.
        assertNull(base.toBuilder().set(NAME, "x").remove(NAME).build().get(NAME));
    }

    @Test
    public void buildWithNothingSetReturnsTheBase() {
        // assertSame demands the very instance: EMPTY from a fresh builder, and base itself from
        // an unchanged toBuilder.
        assertSame(Attributes.EMPTY, Attributes.builder().build());
        Attributes base = Attributes.builder().set(NAME, "tv").build();
        assertSame(base, base.toBuilder().build());
    }

    @Test
    public void equalsAndHashCodeFollowTheEntries() {
        // PORT mapped to null is still an entry, so one differs from a map holding NAME alone.
        Attributes one = Attributes.builder().set(NAME, "tv").set(PORT, null).build();
        Attributes two = Attributes.builder().set(PORT, null).set(NAME, "tv").build();
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertNotEquals(one, Attributes.builder().set(NAME, "radio").set(PORT, null).build());
        assertNotEquals(one, Attributes.builder().set(NAME, "tv").build());
    }

    @Test
    public void keysOfTheSameNameAreDifferentKeys() {
        Attributes attributes = Attributes.builder().set(NAME, "tv").build();
        assertNull(attributes.get(Attributes.Key.forName("name")));
        assertNotEquals(attributes, Attributes.builder().set(Attributes.Key.forName("name"), "tv").build());
    }
}
