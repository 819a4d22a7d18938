// Stand-in for Google Mobile Ads internals (not served): one queued ad entry.
package entries;

public class Entry {
}
