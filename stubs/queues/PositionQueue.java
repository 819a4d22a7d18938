// Stand-in for Google Mobile Ads internals (not served): an ordered queue of ad entries.
package queues;

import java.util.ArrayList;
import java.util.List;

import entries.Entry;

public class PositionQueue {
    public final List<Entry> entries = new ArrayList<>();

    // Inserts entry at position, clamped to the queue's bounds.
    public void insertAt(Entry entry, int position, boolean notify) {
        entries.add(Math.max(0, Math.min(position, entries.size())), entry);
    }
}
