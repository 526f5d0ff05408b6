package ads;

/** Stand-in for the ad mediation SDK's info on a presented banner (not served by any registry). */
public interface AdInfo {
}
