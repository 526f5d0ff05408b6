/*
 * Holds a map from Key objects to values that callers read through get and change only by building
 * a new instance. Both builder and toBuilder seed a Builder with a base instance, set writes into
 * a separate lazily created map, and build merges the base entries underneath it. Keys are
 * compared by reference, so a lookup succeeds only with the exact Key object used to store the
 * value.
 */
package app.transport;

import com.google.common.base.Objects;

import java.util.IdentityHashMap;
import java.util.Map;

/** Attributes contains a immutable dictionary with keys being {@link Key}. */
public final class Attributes {

    public static final Attributes EMPTY =
            new Attributes(new IdentityHashMap<>());
    /**
     * IdentityHashMap compares keys with ==, so two Keys created by forName with the same name are
     * different keys.
     */
    private final IdentityHashMap<Key, Object> values;

    private Attributes(IdentityHashMap<Key, Object> values) {
        this.values = values;
    }

    public static  Builder builder() {
        return new Builder(EMPTY);
    }

    /**
     * Returns the value in its type, or {@code null} if it is not present.
     */
    public Object get(Key key) {
        return values.get(key);
    }

    /**
     * Returns a Builder for a new {@link Attributes} object which is initialized from the attributes
     * represented by {@code this}.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (Attributes.class != o.getClass()) {
            return false;
        }
        Attributes other = (Attributes) o;

        if (values.size() != other.values.size()) {
            return false;
        }

        // Values are compared with Objects.equal, so two null values match; the size check above
        // lets this one-way loop prove that both maps hold the same keys.
        for (Map.Entry<Key, Object> entry : values.entrySet()) {
            if (!other.values.containsKey(entry.getKey())) {
                return false;
            }
            if (!Objects.equal(entry.getValue(), other.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (Map.Entry<Key, Object> entry : values.entrySet()) {
            // Summing the per-entry hashes makes the result independent of iteration order, just
            // as equals ignores order.
            hashCode += Objects.hashCode(entry.getKey(), entry.getValue());
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static final class Builder {
        private IdentityHashMap<Key, Object> mutable;
        private Attributes base;
        private IdentityHashMap<Key, Object> ensureMap(int sizeToAdd) {
            if (mutable == null) {
                mutable = new IdentityHashMap<>(sizeToAdd);
            }
            return mutable;
        }


        private Builder(Attributes base) {
            this.base = base;
        }


        public Attributes build() {
            if (mutable != null) {

                // Base entries are copied only for keys that are not already set, so a value
                // passed to set overrides the base value for that key.
                for (Map.Entry<Key, Object> entry : base.values.entrySet()) {
                    if (!mutable.containsKey(entry.getKey())) {
                        mutable.put(entry.getKey(), entry.getValue());
                    }
                }
                base = new Attributes(mutable);
                // Clearing mutable means a later set starts a fresh map instead of writing into
                // the map now owned by the returned Attributes.
                mutable = null;
            }
            return base;
        }


        public Builder remove(Key key) {
            // The base map is copied before the removal, so the Attributes instance the builder
            // started from keeps the key.
            if (base.values.containsKey(key)) {
                // Force clone and write.
                IdentityHashMap<Key, Object> map = new IdentityHashMap<>(base.values);
                map.remove(key);
                base = new Attributes(map);
            }
            if (mutable != null) {
                mutable.remove(key);
            }
            return this;
        }


        public Builder set(Key key, Object value) {
            ensureMap(1).put(key, value);
            return this;
        }

    }

    public static final class Key {
        private final String name;

        private Key(String name) {
            this.name = name;
        }

        public static  Key forName(String name) {
            return new Key(name);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
