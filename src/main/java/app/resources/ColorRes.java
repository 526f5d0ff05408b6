/*
 * Holds one public static int per name, listed alphabetically with values strictly rising from
 * 2131099675 to 2131100619, a range that no other holder in this package overlaps.
 */
package app.resources;

public abstract class ColorRes {
    public static int ad_bg_color = 2131099675;
    public static int bg_consent_continue_color = 2131099708;
    public static int black = 2131099711;
    public static int colorAccent = 2131099730;
    public static int colorPrimary = 2131099731;
    public static int colorPrimaryDark = 2131099732;
    public static int consent_checkbox_tint = 2131099744;
    public static int drawable_bg_color = 2131099806;
    public static int drawer_line_color = 2131099807;
    public static int enable_cancled_text_color = 2131099808;
    public static int info_screen_vertical_line_color = 2131099824;
    public static int loader_defalut = 2131099825;
    public static int loader_selected = 2131099826;
    /**
     * Values jump by 766 here, from loader_selected at 2131099826 to 2131100592, and the last four
     * entries continue upward from that higher base.
     */
    public static int select_language_arrow_color = 2131100592;
    public static int select_language_bg_color = 2131100593;
    public static int title_color = 2131100600;
    public static int white = 2131100619;
}
