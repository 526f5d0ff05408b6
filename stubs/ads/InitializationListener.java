package ads;

/** Stand-in for the ad mediation SDK's initialisation listener (not served by any registry). */
public interface InitializationListener {
    void onCASInitialized(InitialConfiguration config);
}
