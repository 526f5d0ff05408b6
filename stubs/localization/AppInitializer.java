package localization;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import localestore.LocaleConfig;

/**
 * Stand-in for the locale library's initializer (not served by any registry): applies the kept
 * locale to the app's resources when it names a language, and otherwise leaves the system's.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application, LocaleConfig config) {
        Locale locale = config.getLocale();
        if (locale.getLanguage().isEmpty()) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = application.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
