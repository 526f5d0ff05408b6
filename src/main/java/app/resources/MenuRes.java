/*
 * Holds three named int values, 2131689472, 2131689475 and 2131689476, in name order.
 */
package app.resources;

public abstract class MenuRes {
    public static int activity_main_drawer = 2131689472;
    public static int main = 2131689475;
    public static int mainmenu = 2131689476;
}
