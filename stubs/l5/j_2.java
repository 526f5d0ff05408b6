package l5;

/** Stand-in for the ad mediation SDK's initialisation result (not served by any registry). */
public final class j_2 {
    private final String error;

    public j_2(String error) {
        this.error = error;
    }

    /** Null on success, else the error text. */
    public String a() {
        return error;
    }
}
