package app.events;

/**
 * Pairs a type with the value passed as cache; both are fixed at construction.
 */
public final class a {
    public final Class a;
    public final D1.c_2 b;

    public a(Class type, D1.c_2 cache) {
        this.a = type;
        this.b = cache;
    }
}
