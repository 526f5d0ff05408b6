package l5;

/** Stand-in for the ad mediation SDK's initialisation listener (not served by any registry). */
public interface k_2 {
    void a(j_2 config);
}
