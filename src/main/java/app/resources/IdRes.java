/*
 * Holds one public static int per name, ordered by the ASCII codes of the names, so capitals sort
 * before underscore and underscore before lowercase letters, with values strictly rising from
 * 2131361868 to 2131363240. No value repeats, and the range lies between DrawableRes and LayoutRes
 * without overlap. Two names, activity_splash and splash, also appear in LayoutRes with other
 * values, so a name alone does not fix a number.
 */
package app.resources;

/**
 * Like the other holders, it is abstract with only non-final static fields, so values are read at
 * run time and cannot be used as switch case labels.
 */
public abstract class IdRes {
    public static int action_settings = 2131361868;
    /**
     * Shares its name with LayoutRes.activity_splash but not its value (2131361873 against
     * 2131558437), so the holder's class name must be given to pick one.
     */
    public static int activity_splash = 2131361873;
    public static int back = 2131361930;
    public static int banner = 2131361931;
    public static int bottomBar = 2131362023;
    /**
     * cancelBTN comes before cancelIMG because B (66) precedes I (73), matching 2131362043 before
     * 2131362044.
     */
    public static int cancelBTN = 2131362043;
    public static int cancelIMG = 2131362044;
    public static int card_view = 2131362049;
    public static int casBanner = 2131362051;
    public static int choosetxt = 2131362097;
    public static int dialogButtonNo = 2131362145;
    public static int dialogButtonYes = 2131362146;
    public static int drawer_layout = 2131362182;
    public static int et_more_detail = 2131362200;
    public static int fbBTN = 2131362256;
    public static int first_image = 2131362264;
    public static int first_text = 2131362265;
    public static int fl_adplaceholder_nav = 2131362275;
    public static int frm = 2131362281;
    public static int good_btn = 2131362293;
    public static int header_img = 2131362299;
    public static int inco = 2131362329;
    public static int instaBTN = 2131362339;
    /**
     * The iv_ entries begin after a step of 241 from instaBTN (2131362339 to 2131362580), the
     * widest step between neighbours in this table.
     */
    public static int iv_aero = 2131362580;
    public static int iv_app_name = 2131362581;
    public static int iv_info = 2131362586;
    public static int iv_select = 2131362589;
    /**
     * iv_star_1 to iv_star_5 hold the five consecutive values 2131362590 through 2131362594, in
     * the order of their digits.
     */
    public static int iv_star_1 = 2131362590;
    public static int iv_star_2 = 2131362591;
    public static int iv_star_3 = 2131362592;
    public static int iv_star_4 = 2131362593;
    public static int iv_star_5 = 2131362594;
    public static int l_ok = 2131362597;
    public static int layoutEdit = 2131362600;
    public static int learn = 2131362611;
    public static int lib_rate_button_bg = 2131362616;
    public static int linearlayout = 2131362622;
    public static int ll = 2131362626;
    public static int ll_ad = 2131362627;
    public static int ll_info = 2131362628;
    public static int ll_main = 2131362629;
    public static int ll_middle = 2131362630;
    public static int ll_ok = 2131362632;
    public static int ll_ok_got_it = 2131362633;
    public static int ll_select = 2131362634;
    public static int main_layout = 2131362638;
    /**
     * Step of 222 from main_layout (2131362638 to 2131362860).
     */
    public static int middleView = 2131362860;
    public static int my_id2 = 2131362906;
    public static int my_id3 = 2131362907;
    public static int my_id4 = 2131362908;
    public static int my_id5 = 2131362909;
    public static int my_id6 = 2131362910;
    /**
     * The six nav_ entries take the consecutive values 2131362920 through 2131362925.
     */
    public static int nav_more_apps = 2131362920;
    public static int nav_multilanguage = 2131362921;
    public static int nav_privacy_policy = 2131362922;
    public static int nav_rate_us = 2131362923;
    public static int nav_share_app = 2131362924;
    public static int nav_view = 2131362925;
    public static int next = 2131362937;
    public static int not_really_btn = 2131362943;
    public static int ok_button_feedback = 2131362951;
    public static int ok_txt = 2131362952;
    public static int previous = 2131362991;
    public static int privacy_policy = 2131362995;
    public static int progressBar = 2131362996;
    public static int rate_emoji = 2131363002;
    public static int rate_hand = 2131363003;
    public static int rate_hand_layout = 2131363004;
    public static int rate_submit = 2131363005;
    public static int rate_text1 = 2131363006;
    public static int rate_text2 = 2131363007;
    public static int rate_text3 = 2131363008;
    public static int rate_tip_layout = 2131363009;
    /**
     * rate_us1 takes the value after rate_us because a name that is a prefix of another sorts
     * first.
     */
    public static int rate_us = 2131363010;
    public static int rate_us1 = 2131363011;
    /**
     * ratingGIF precedes ratinglayout because uppercase G (71) sorts before lowercase l (108); no
     * field holds 2131363012, just before this entry.
     */
    public static int ratingGIF = 2131363013;
    public static int ratinglayout = 2131363016;
    public static int recycler_view = 2131363019;
    public static int relative = 2131363020;
    public static int searching_ntwrk = 2131363056;
    public static int second_image = 2131363057;
    public static int second_text = 2131363058;
    public static int seemore_txt = 2131363060;
    /**
     * Shares its name with LayoutRes.splash, which holds 2131558873 instead.
     */
    public static int splash = 2131363084;
    /**
     * splashImage, splashTextt, splash_image, splash_text and splashh follow ASCII order,
     * uppercase before underscore before lowercase, which gives 2131363085, 2131363086,
     * 2131363088, 2131363092 and 2131363093.
     */
    public static int splashImage = 2131363085;
    public static int splashTextt = 2131363086;
    public static int splash_image = 2131363088;
    public static int splash_text = 2131363092;
    public static int splashh = 2131363093;
    public static int submit_btn = 2131363120;
    public static int switch_button = 2131363123;
    public static int tashieLoader = 2131363140;
    public static int text = 2131363141;
    public static int text_cannot_find_tv = 2131363149;
    public static int text_doesnot_work = 2131363150;
    public static int text_other = 2131363154;
    public static int text_poor_connection = 2131363155;
    public static int text_too_many_ads = 2131363156;
    public static int third_image = 2131363164;
    public static int third_text = 2131363165;
    public static int toolbar = 2131363173;
    public static int topView = 2131363179;
    public static int tv_info = 2131363203;
    public static int tv_select = 2131363206;
    public static int tv_text = 2131363207;
    public static int tv_title = 2131363208;
    public static int user_id = 2131363214;
    public static int view = 2131363224;
    public static int webView = 2131363235;
    /**
     * Highest value in this table; the LayoutRes range begins above it at 2131558429.
     */
    public static int wifi_on_off = 2131363240;
}
