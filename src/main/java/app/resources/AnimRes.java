/*
 * Holds eleven named int values as public static fields, listed alphabetically with values rising
 * from 2130771982 to 2130772032.
 */
package app.resources;

public abstract class AnimRes {
    public static int blinkanimation = 2130771982;
    public static int bounce = 2130771983;
    public static int fade_in = 2130772000;
    public static int left_right = 2130772002;
    public static int rotate_animation = 2130772026;
    public static int rotate_clockwise = 2130772027;
    public static int slide_bottom = 2130772028;
    public static int slide_up = 2130772029;
    public static int slide_up_splash = 2130772030;
    public static int splash_anim = 2130772031;
    public static int splash_anim_img = 2130772032;
}
