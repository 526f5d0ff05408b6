package app.transport;

/** Standard transport attribute keys. */
public abstract class TransportAttributes {

    /** Key to get the remote address from the transport attributes. */
    public static final Attributes.Key REMOTE_ADDR =
            Attributes.Key.forName("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");

    /** Key to get the local address from the transport attributes. */
    public static final Attributes.Key LOCAL_ADDR =
            Attributes.Key.forName("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");

    /** Key to get the SSL session from the transport attributes. */
    public static final Attributes.Key SSL_SESSION =
            Attributes.Key.forName("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
}
