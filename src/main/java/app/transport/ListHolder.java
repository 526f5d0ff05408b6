/*
 * Hands out the shared static list under the class lock, flagging it taken.
 */
package app.transport;

import java.util.List;

abstract class ListHolder {
    private static List items;
    private static boolean consumed;

    static synchronized List takeItems() {
        consumed = true;
        return items;
    }
}
