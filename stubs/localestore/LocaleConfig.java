package localestore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stand-in for the locale library's store (not served by any registry): the chosen locale is kept
 * in the app's preferences as a language tag, with the given locale as default.
 */
public class LocaleConfig {
    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public LocaleConfig(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences("locale_store", Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /** The kept locale; a locale with no language means: follow the system. */
    public Locale getLocale() {
        String tag = prefs.getString("locale", null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }
}
