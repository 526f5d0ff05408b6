package app.transport;

import java.util.concurrent.Executor;

public abstract class TransportFactory {

    /** Starts work for the given listener on the given executor. */
    public abstract void start(
            Listener listener,
            Executor executor,
            Options options);

    /**
     * Options and Listener declare no members; subclasses define what they carry.
     */
    public abstract static class Options {}

    public abstract static class Listener {}
}
