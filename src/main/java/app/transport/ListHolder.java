package app.transport;

import java.util.List;

abstract class ListHolder {
    private static List items;
    private static boolean consumed;

    /**
     * Sets consumed even when items is null, and returns the shared list, not a copy.
     */
    static synchronized List takeItems() {
        List copy;
        consumed = true;
        copy = items;
        return copy;
    }
}
