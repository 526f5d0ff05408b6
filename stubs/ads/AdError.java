package ads;

/** Stand-in for the ad mediation SDK's error (not served by any registry). */
public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
