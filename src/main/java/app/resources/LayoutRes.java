/*
 * Holds one public static int per name, sorted alphabetically, with values strictly rising from
 * 2131558429 to 2131558876, above IdRes and below MenuRes without overlap.
 */
package app.resources;

public abstract class LayoutRes {
    /**
     * The activity_info_part_01 to _04 entries sit at the consecutive values 2131558430 to
     * 2131558433, between activity_got_it and activity_main_final.
     */
    public static int activity_got_it = 2131558429;
    public static int activity_info_part_01 = 2131558430;
    public static int activity_info_part_02 = 2131558431;
    public static int activity_info_part_03 = 2131558432;
    public static int activity_info_part_04 = 2131558433;
    public static int activity_main_final = 2131558434;
    public static int activity_multilanguage = 2131558435;
    public static int activity_policy = 2131558436;
    public static int activity_splash = 2131558437;
    /**
     * Step of 188 from activity_splash (2131558437 to 2131558625).
     */
    public static int bottomsheetlayout = 2131558625;
    public static int contact_popup_dialog = 2131558645;
    public static int contact_popup_layout = 2131558646;
    public static int custom_dialog = 2131558648;
    public static int item_grid = 2131558688;
    public static int iv_refresh = 2131558689;
    public static int list_item_more_apps = 2131558690;
    public static int mainhome = 2131558697;
    public static int menu_image = 2131558777;
    public static int nav_header_main = 2131558845;
    public static int new_iv_refresh = 2131558846;
    public static int new_rating_system = 2131558847;
    public static int not_really_screen = 2131558848;
    public static int pop_up = 2131558865;
    public static int popup_rating = 2131558866;
    public static int rating_sheet_dialog = 2131558867;
    public static int splash = 2131558873;
    public static int thanks_popup = 2131558876;
}
