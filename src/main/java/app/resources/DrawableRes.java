/*
 * Gives each name a fixed int value through a public static field, sorted by the ASCII order of
 * the names, with values strictly rising from 2131230849 to 2131231876. No two fields share a
 * value, and the range sits above ColorRes and below IdRes without overlap, so a value can be
 * traced back to both its holder and its name. There are no methods and no state beyond these
 * fields. An entry placed by name keeps the rising order only if its value lies between its
 * neighbours' values.
 */
package app.resources;

/**
 * Declared abstract, so it cannot be instantiated directly, and every member is static, so code
 * reads values through the class name, as in DrawableRes.card; because the fields are not final,
 * they are not constant expressions, are read at run time rather than inlined, and cannot serve as
 * switch case labels.
 */
public abstract class DrawableRes {
    /**
     * Lowest value in the table; for any two entries, the name that sorts first carries the
     * smaller value.
     */
    public static int abc_vector_test = 2131230849;
    public static int ad_settings_icon = 2131230853;
    public static int arrow_best_we_get = 2131230906;
    public static int background_mainad = 2131230909;
    public static int background_selectable = 2131230910;
    public static int bg_circular = 2131230911;
    public static int bg_consent_continue = 2131230912;
    public static int bg_consent_continue_disabled = 2131230913;
    public static int bg_consent_continue_enabled = 2131230914;
    public static int bg_shine = 2131230915;
    public static int bg_shine_2 = 2131230916;
    public static int biggest_star_icon = 2131230917;
    /**
     * The sequence steps by 155 from biggest_star_icon (2131230917) to this entry (2131231072),
     * and no field here holds a number in between.
     */
    public static int button_background_when_pressed = 2131231072;
    public static int button_final = 2131231073;
    public static int button_final_clone = 2131231074;
    public static int button_half = 2131231075;
    public static int button_half_updated = 2131231076;
    public static int button_tag_ad = 2131231077;
    public static int card = 2131231078;
    public static int card_updated = 2131231079;
    /**
     * Another break: the step from card_updated (2131231079) to here (2131231111) is 32.
     */
    public static int cir_rec_bg = 2131231111;
    public static int close_img = 2131231112;
    public static int connectivity = 2131231133;
    public static int connectivity_bg = 2131231134;
    public static int consent_header_icon = 2131231135;
    public static int croatia = 2131231136;
    /**
     * No field holds 2131231137, which falls between croatia and this entry, so neighbouring names
     * do not always carry consecutive values.
     */
    public static int czech_republic = 2131231138;
    public static int done_updated = 2131231157;
    public static int effect_ripple_button = 2131231158;
    /**
     * The five emoji_star entries sort by the spelled-out word (five, four, one, three, two), not
     * by the number it names, so five gets 2131231159 and two gets 2131231163.
     */
    public static int emoji_star_five = 2131231159;
    public static int emoji_star_four = 2131231160;
    public static int emoji_star_one = 2131231161;
    public static int emoji_star_three = 2131231162;
    public static int emoji_star_two = 2131231163;
    public static int english_icon = 2131231164;
    /**
     * Step of 83 after english_icon, from 2131231164 to 2131231247.
     */
    public static int feedback = 2131231247;
    public static int fill_bigger_icon = 2131231248;
    public static int fill_bigger_rating_new = 2131231249;
    public static int fill_rating_third_icon = 2131231250;
    /**
     * filled sorts before filled_info_icon because a name that is a prefix of a longer one comes
     * first, giving 2131231251 then 2131231252.
     */
    public static int filled = 2131231251;
    public static int filled_info_icon = 2131231252;
    public static int filled_tv_screen_updated = 2131231253;
    public static int final_button = 2131231254;
    public static int final_button_pressed = 2131231255;
    public static int frameround = 2131231256;
    public static int french_icon = 2131231257;
    public static int germany = 2131231258;
    /**
     * No field holds 2131231259 or 2131231260, the two values between germany and gradient.
     */
    public static int gradient = 2131231261;
    public static int heart_icon_dialog = 2131231262;
    /**
     * The ic_ names start at 2131231264 and run through 2131231327; no field holds 2131231263,
     * which lies between heart_icon_dialog and this entry.
     */
    public static int ic_arrow_next = 2131231264;
    public static int ic_arrow_previous = 2131231265;
    public static int ic_baseline_arrow_back_24 = 2131231266;
    public static int ic_baseline_close_24 = 2131231267;
    public static int ic_baseline_favorite_24 = 2131231268;
    public static int ic_baseline_menu_24 = 2131231269;
    /**
     * The step from 2131231269 to 2131231276 leaves six numbers without a field inside the ic_
     * block.
     */
    public static int ic_cancel = 2131231276;
    public static int ic_chat = 2131231277;
    public static int ic_check_mark = 2131231278;
    public static int ic_checked = 2131231279;
    public static int ic_chevron_left_black_24dp = 2131231280;
    /**
     * The step from 2131231280 to this value passes over 2131231281 and 2131231282.
     */
    public static int ic_favorite_white_24dp = 2131231283;
    public static int ic_filled_rating_system_new_staricon = 2131231284;
    public static int ic_filter_state = 2131231285;
    public static int ic_filter_state_next = 2131231286;
    public static int ic_follow_us = 2131231287;
    public static int ic_info = 2131231288;
    public static int ic_keyboard_arrow_down_black_24dp = 2131231289;
    public static int ic_keyboard_arrow_right_black_24dp = 2131231290;
    /**
     * No field holds 2131231291, which lies between ic_keyboard_arrow_right_black_24dp and this
     * entry.
     */
    public static int ic_launcher_background = 2131231292;
    public static int ic_launcher_foreground = 2131231293;
    /**
     * The ic_menu_ entries fill 2131231297 to 2131231302 without a break; no field holds
     * 2131231294 to 2131231296.
     */
    public static int ic_menu_camera = 2131231297;
    public static int ic_menu_gallery = 2131231298;
    public static int ic_menu_manage = 2131231299;
    public static int ic_menu_send = 2131231300;
    public static int ic_menu_share = 2131231301;
    public static int ic_menu_slideshow = 2131231302;
    /**
     * Follows a step of six from ic_menu_slideshow (2131231302), so five values between them have
     * no field.
     */
    public static int ic_notification = 2131231308;
    public static int ic_screen_updated = 2131231309;
    /**
     * The slider entries take 2131231311 to 2131231314 in the name order ic_slider_011 through
     * ic_slider_044, after a step that passes over 2131231310.
     */
    public static int ic_slider_011 = 2131231311;
    public static int ic_slider_022 = 2131231312;
    public static int ic_slider_033 = 2131231313;
    public static int ic_slider_044 = 2131231314;
    public static int ic_star = 2131231315;
    public static int ic_star_icon_third = 2131231316;
    public static int ic_star_large_yellow = 2131231317;
    public static int ic_star_new_three_lines = 2131231318;
    public static int ic_star_only = 2131231319;
    public static int ic_star_outline_yellow = 2131231320;
    public static int ic_star_small_yellow = 2131231321;
    public static int ic_three_line = 2131231322;
    public static int ic_tvcast = 2131231323;
    public static int ic_unfilled_rating_system_new_staricon = 2131231324;
    public static int ic_unfilled_three_line_star = 2131231325;
    public static int ic_vectors_next = 2131231326;
    public static int ic_vectors_previous = 2131231327;
    /**
     * icon_ sorts after every ic_ name because underscore (code 95) comes before the letter o
     * (code 111), so this entry follows ic_vectors_previous.
     */
    public static int icon_good_not_really = 2131231328;
    public static int icon_when_no_star_is_selected = 2131231329;
    public static int icons_facebook = 2131231330;
    public static int icons_instagram = 2131231331;
    /**
     * img steps by 11 from icons_instagram (2131231331 to 2131231342), and img_1 takes the next
     * value because img is its prefix.
     */
    public static int img = 2131231342;
    public static int img_1 = 2131231343;
    public static int indonesia = 2131231345;
    public static int info = 2131231346;
    public static int info_bg_second = 2131231347;
    public static int info_button = 2131231348;
    public static int info_dark = 2131231349;
    public static int info_part_01_svg = 2131231350;
    public static int info_part_02_svg = 2131231351;
    public static int info_part_03_svg = 2131231352;
    public static int info_screen_part_04 = 2131231353;
    public static int info_screen_part_updated_03 = 2131231354;
    public static int inner_banner = 2131231355;
    public static int italy = 2131231356;
    public static int language_icon = 2131231357;
    public static int language_translation = 2131231358;
    public static int lib_rate_dialog_bg = 2131231359;
    public static int malay = 2131231373;
    /**
     * message at 2131231539 is 166 past malay (2131231373), the widest step between neighbours in
     * this table; malay itself is 14 past lib_rate_dialog_bg.
     */
    public static int message = 2131231539;
    /**
     * 101 past message, and my_button_effect follows 38 further on at 2131231678.
     */
    public static int more_apps_icon = 2131231640;
    public static int my_button_effect = 2131231678;
    public static int native_ad_btn = 2131231679;
    public static int native_ad_button_bg = 2131231680;
    public static int netherland = 2131231683;
    public static int new_inner_banner = 2131231685;
    public static int new_stars = 2131231686;
    public static int neww_background = 2131231687;
    public static int next_icon = 2131231688;
    public static int not_fill_rate_icon = 2131231689;
    public static int not_really_bg = 2131231690;
    public static int not_really_bg_enabled = 2131231691;
    /**
     * number_one, number_three and number_two take 2131231705, 2131231706 and 2131231707, again in
     * spelled-word order.
     */
    public static int number_one = 2131231705;
    public static int number_three = 2131231706;
    public static int number_two = 2131231707;
    public static int philippines = 2131231711;
    public static int polland = 2131231712;
    public static int portuguese_icon = 2131231713;
    public static int previous_icon = 2131231714;
    public static int privacy_icon = 2131231715;
    public static int qr_splash = 2131231716;
    public static int rate_btn_bg = 2131231717;
    public static int rate_btn_enabled = 2131231718;
    public static int rate_icon = 2131231719;
    public static int rating_bubble_star_unscreen = 2131231720;
    public static int rating_button_bg = 2131231721;
    public static int rating_dialog_background = 2131231722;
    public static int rating_star_three_line = 2131231723;
    public static int rating_star_yellow_new = 2131231724;
    public static int rating_system_renewf = 2131231725;
    public static int rec_bg = 2131231726;
    public static int ripple_effect = 2131231727;
    public static int round_background = 2131231728;
    public static int rounded_corner = 2131231729;
    public static int rounded_dialog_bg = 2131231730;
    /**
     * No field holds 2131231731; one run ends at rounded_dialog_bg (2131231730), and the next
     * starts here at 2131231732.
     */
    public static int rounded_squre = 2131231732;
    public static int russia = 2131231733;
    public static int second_last_screen = 2131231734;
    public static int select_button = 2131231735;
    public static int select_dark = 2131231736;
    public static int serbia = 2131231737;
    public static int shape_corner = 2131231738;
    public static int shape_corner_rating = 2131231739;
    public static int share_apps_icon = 2131231740;
    public static int side_nav_bar = 2131231741;
    public static int slovakia = 2131231742;
    public static int slovenia = 2131231743;
    public static int south_korea = 2131231744;
    public static int spanish_icon = 2131231745;
    public static int splash_background_img = 2131231746;
    public static int splash_bg = 2131231747;
    public static int splash_bg_2 = 2131231748;
    public static int star_icon = 2131231749;
    public static int star_rate = 2131231750;
    public static int star_rounded_new_rate_icon = 2131231751;
    public static int stars_grey = 2131231752;
    public static int start = 2131231753;
    public static int state_pressed_ripple = 2131231754;
    public static int submit_btn_disable = 2131231755;
    public static int swedan = 2131231756;
    /**
     * The steps around this entry pass over 2131231757 after swedan and 2131231759 before
     * thailand.
     */
    public static int tagbuttondrawer = 2131231758;
    public static int thailand = 2131231760;
    public static int traff_banner = 2131231763;
    /**
     * Step of 105 from traff_banner (2131231763) to this value (2131231868).
     */
    public static int turkey = 2131231868;
    public static int united_arab = 2131231869;
    public static int vietnam = 2131231870;
    /**
     * The step from vietnam passes over 2131231871 and 2131231872, and the four wifi entries then
     * run consecutively up to 2131231876, the highest value here.
     */
    public static int wifi_cross = 2131231873;
    public static int wifi_off = 2131231874;
    public static int wifi_on = 2131231875;
    public static int wifi_on_new = 2131231876;
}
