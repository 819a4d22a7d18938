/*
 * Holds an ordered list of TranscoderEntry records and answers which transcoder, or which output
 * types, serve a from/to class pair. Both lookups are synchronized on the registry and scan the
 * entries in insertion order.
 */
package app.transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry(int variant) {
        switch (variant) {
            case 1:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Returns IDENTITY when fromClass already is a toClass. Otherwise the first entry wins whose
     * fromClass accepts the given class and whose toClass is a subtype of the requested type, so
     * earlier entries take priority. With no match it throws IllegalArgumentException.
     */
    public synchronized ResourceTranscoder getTranscoder(Class fromClass, Class toClass) {
        if (toClass.isAssignableFrom(fromClass)) {
            return TranscoderAdapter.IDENTITY;
        }
        ArrayList registered = this.entries;
        int size = registered.size();
        int index = 0;
        while (index < size) {
            Object item = registered.get(index);
            index++;
            TranscoderEntry entry = (TranscoderEntry) item;
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    /**
     * Uses the same matching as getTranscoder but collects each matching entry's toClass once, in
     * entry order. When nothing matches it returns an empty list instead of throwing.
     */
    public synchronized ArrayList getTranscodeTypes(Class fromClass, Class toClass) {
        ArrayList list = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            list.add(toClass);
            return list;
        }
        ArrayList registered = this.entries;
        int size = registered.size();
        int index = 0;
        while (index < size) {
            Object item = registered.get(index);
            index++;
            TranscoderEntry entry = (TranscoderEntry) item;
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                list.add(entry.toClass);
            }
        }
        return list;
    }
}
