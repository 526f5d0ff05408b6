/*
 * Pairs two int arrays with index fields: each prefixed field gives a position in the array with
 * that prefix, from 0 to length minus one, so CircleView_circleRadius = 2 selects 2130968822, the
 * third CircleView entry, and TashieLoader's indices 0 to 6 cover its seven entries.
 */
package app.resources;

public abstract class StyleableRes {
    public static int CircleView_circleColor = 0;
    public static int CircleView_circleDrawOnlystroke = 1;
    public static int CircleView_circleRadius = 2;
    public static int CircleView_circleStrokeWidth = 3;
    public static int[] CircleView = {2130968819, 2130968821, 2130968822, 2130968823};
    public static int TashieLoader_tashieloader_animDelay = 0;
    public static int TashieLoader_tashieloader_animDur = 1;
    public static int TashieLoader_tashieloader_dotsColor = 2;
    public static int TashieLoader_tashieloader_dotsDist = 3;
    public static int TashieLoader_tashieloader_dotsRadius = 4;
    public static int TashieLoader_tashieloader_interpolator = 5;
    public static int TashieLoader_tashieloader_noOfDots = 6;
    public static int[] TashieLoader = {2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833};
}
