package ads;

/** Stand-in for the ad mediation SDK's initialisation result (not served by any registry). */
public final class InitialConfiguration {
    private final String error;

    public InitialConfiguration(String error) {
        this.error = error;
    }

    /** Null on success, else the error text. */
    public String getError() {
        return error;
    }
}
