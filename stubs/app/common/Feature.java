package app.common;

/**
 * Stands in for Play services' API feature descriptor (not served): a named feature, as
 * app.resource.MissingItemException reports it.
 */
public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
