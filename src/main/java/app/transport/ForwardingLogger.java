package app.transport;

import guava.MoreObjects;

/**
 * A {@link LogBase} which forwards all method calls.
 */
abstract class ForwardingLogger extends LogBase {
    /** Returns the delegated {@link LogBase}. */
    protected abstract LogBase delegate();

    @Override
    public void warn(String msg, Throwable t) {
        // delegate() is called anew on every call, so forwarding follows whatever it returns at
        // that moment.
        delegate().warn(msg,t);
    }
    
    @Override
    public void flush(){
        delegate().flush();
    }
    
    @Override
    public void setLevel(int logLevel){
        delegate().setLevel(logLevel);
    }
    
    @Override
    public String toString() {
        // The output names the delegate via its own toString.
        return MoreObjects.toStringHelper(this)
            .add("delegate", delegate())
            .toString();
    }
}
