/*
 * Adds abstract count, readiness and entry queries to Resolver.Factory; getDescription falls back
 * to getDefaultName.
 */
package app.transport;

import java.util.Collection;

public abstract class TransportBase extends Resolver.Factory {

    protected abstract int getCount();

    protected abstract boolean isReady();

    public abstract Collection getEntries();

    protected String getDescription() {
        return getDefaultName();
    }
}
