package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network's AdSettings (an ad service; the version served, 5.8.0, lacks
 * setDataProcessingOptions). It keeps the options in force and sends nothing.
 */
public final class AdSettings {
    /** The data processing options in force, as last set. */
    public static String[] dataProcessingOptions;

    private AdSettings() {
    }

    /**
     * Stores the array and nothing more, and has no overload for country and state codes, which
     * the real AdSettings offers.
     */
    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
