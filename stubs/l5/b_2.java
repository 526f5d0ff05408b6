package l5;

/** Stand-in for the ad mediation SDK's error (not served by any registry). */
public final class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
