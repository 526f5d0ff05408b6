/*
 * Maps style names to int identifiers in the same static, non-final, field-only form as the string
 * table, with a distinct value for each of its twenty entries.
 */
package app.resources;

public abstract class StyleRes {
    public static int AlertDialogCustom = 2132017155;
    public static int AppBottomSheetDialogTheme = 2132017166;
    public static int AppTheme = 2132017167;
    /**
     * Listed order is not value order: AppTheme2 (2132017174) sits before the AppTheme_ entries,
     * whose values 2132017168 to 2132017173 are lower.
     */
    public static int AppTheme2 = 2132017174;
    public static int AppTheme_AdAttribution = 2132017168;
    public static int AppTheme_AppBarOverlay = 2132017169;
    public static int AppTheme_NoActionBar = 2132017170;
    public static int AppTheme_PopupOverlay = 2132017171;
    public static int AppTheme_TransparentTheme = 2132017172;
    public static int AppTheme_WhiteAccent = 2132017173;
    public static int BottomSheet = 2132017458;
    public static int CustomBottomSheetStyle = 2132017465;
    public static int DialogAnimation = 2132017474;
    public static int NavigationView = 2132017572;
    public static int SplashTheme = 2132017667;
    public static int Toolbar_TitleText = 2132018014;
    public static int TransparentActionBar = 2132018016;
    public static int UnityThemeSelector = 2132018017;
    public static int bottomSheetStyleWrapper = 2132018402;
    public static int mySpinnerItemStyle = 2132018443;
}
