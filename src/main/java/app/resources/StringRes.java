/*
 * Maps each string name used by the program to a fixed int identifier, so code refers to each text
 * by a handle rather than by its literal content. The class holds only public static int fields
 * and no methods, and callers read a field and pass the number on. Fields appear in alphabetical
 * order, their values rise strictly down the list, and no two fields share a number.
 */
package app.resources;

/**
 * Declared abstract with no constructor of its own, so it is never instantiated directly; every
 * member is static and is reached through the class name.
 */
public abstract class StringRes {
    /**
     * These fields are static but not final, so javac does not inline them as compile-time
     * constants: every read fetches the current value, and any assignment elsewhere changes what
     * all later readers see.
     */
    public static int action_settings = 2131951644;
    public static int ad_attribution = 2131951646;
    public static int ad_settings = 2131951648;
    public static int add_title_text = 2131951649;
    public static int add_title_text2 = 2131951650;
    public static int app_id = 2131951652;
    public static int app_name = 2131951653;
    public static int app_title = 2131951654;
    public static int are_you_satified = 2131951668;
    public static int banner_home_footer = 2131951669;
    public static int best_way_can_get = 2131951670;
    public static int better_user_experience = 2131951671;
    public static int bt_install = 2131951729;
    public static int by_continuing = 2131951730;
    public static int cancel = 2131951741;
    public static int cannot_findmy_tv = 2131951742;
    public static int change_language = 2131951752;
    /**
     * Two entries whose names begin com_google_firebase_crashlytics; in this class they are
     * ordinary ints like their neighbours, readable and writable by any code.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951757;
    public static int com_google_firebase_crashlytics_version_control_info = 2131951758;
    public static int consent_checkbox = 2131951777;
    public static int consent_continue = 2131951778;
    public static int consent_error = 2131951779;
    public static int consent_notice = 2131951780;
    public static int contact_text = 2131951781;
    public static int contact_us = 2131951782;
    public static int do_you_love_this_app = 2131951824;
    public static int doesnot_work = 2131951825;
    public static int download_this = 2131951826;
    public static int exit = 2131951846;
    public static int exit_desc = 2131951847;
    public static int exit_no = 2131951848;
    public static int exit_yes = 2131951849;
    public static int fb = 2131951908;
    public static int feedback_detail = 2131951910;
    public static int first_point = 2131951911;
    public static int follow_us = 2131951912;
    public static int future_version = 2131951913;
    public static int gcm_defaultSenderId = 2131951914;
    public static int good = 2131951915;
    public static int google_api_key = 2131951916;
    public static int google_app_id = 2131951917;
    public static int google_crash_reporting_api_key = 2131951918;
    public static int google_storage_bucket = 2131951919;
    public static int greatly_aapreciate = 2131951920;
    public static int help_us = 2131951921;
    public static int home = 2131951923;
    public static int i_like_it = 2131951924;
    public static int info = 2131951926;
    public static int insta = 2131951927;
    public static int instructions = 2131951928;
    public static int interstitial_full_screen = 2131951929;
    public static int lang_desc = 2131951931;
    public static int leave_feedback = 2131951932;
    public static int mailto_address = 2131951955;
    /**
     * Values are not contiguous: between mailto_address and more_apps the sequence jumps from
     * 2131951955 to 2131952077, so being next to each other in this list says nothing about being
     * next to each other in value.
     */
    public static int more_apps = 2131952077;
    public static int more_details = 2131952078;
    public static int multi_language = 2131952141;
    public static int nah = 2131952142;
    public static int native_ad = 2131952143;
    public static int nav_header_desc = 2131952149;
    public static int nav_header_subtitle = 2131952150;
    public static int nav_header_title = 2131952151;
    public static int navigation_drawer_close = 2131952152;
    public static int navigation_drawer_open = 2131952153;
    public static int new_first_point = 2131952154;
    public static int new_second_point = 2131952155;
    public static int new_third_point = 2131952156;
    public static int not_really = 2131952157;
    public static int oh_no = 2131952169;
    public static int ok = 2131952170;
    public static int ok_got_it = 2131952171;
    public static int open_ad = 2131952172;
    public static int others = 2131952173;
    public static int please_leave_us_feedback = 2131952179;
    public static int policyy = 2131952180;
    public static int poor_connection = 2131952181;
    public static int privacy_policy = 2131952182;
    public static int project_id = 2131952183;
    public static int rate = 2131952184;
    public static int rate_google_play = 2131952185;
    public static int rate_text = 2131952186;
    public static int rate_us = 2131952187;
    /**
     * rate_us and rate_us_ are distinct fields holding 2131952187 and 2131952188; using one in
     * place of the other silently selects a different string rather than failing.
     */
    public static int rate_us_ = 2131952188;
    public static int rate_us_cancel = 2131952189;
    public static int rate_us_detail = 2131952190;
    public static int rate_us_main = 2131952191;
    public static int rate_us_message = 2131952192;
    public static int rate_us_ok = 2131952193;
    public static int rate_us_title = 2131952194;
    public static int ratingMessage = 2131952195;
    public static int rating_us = 2131952196;
    public static int refresh_native_ad = 2131952197;
    public static int second_point = 2131952209;
    public static int select = 2131952210;
    /**
     * Likewise select (2131952210) and selectt (2131952211) differ by one and are separate
     * entries.
     */
    public static int selectt = 2131952211;
    public static int share_app = 2131952212;
    public static int sorry = 2131952215;
    public static int sorry_inconvenience = 2131952216;
    public static int submit = 2131952218;
    public static int tell_us_problem = 2131952219;
    public static int thank_you = 2131952220;
    public static int thanks_feedback = 2131952221;
    public static int thanks_for_feedback = 2131952222;
    public static int thanks_for_the_love = 2131952223;
    public static int third_point = 2131952224;
    public static int too_many_ads = 2131952225;
    /**
     * Another jump, from 2131952225 to 2131952385; the last four values still keep the rising
     * order.
     */
    public static int type = 2131952385;
    public static int we_care_about_your_privacy_and_data_security = 2131952387;
    public static int we_like_you_too = 2131952388;
    public static int we_use_technologies = 2131952389;
}
