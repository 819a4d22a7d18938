package app.collections;

import java.util.Collections;
import java.util.List;

public final class Lists {
    /**
     * The items from index from on (an empty list when from is past the end).
     */
    public static List slice(int from, List list) {
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, list.size());
    }
}
