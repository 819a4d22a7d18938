/*
 * Pairs a class with a Glide Encoder, both set once in the constructor.
 */
package app.events;

public final class a {
    public final Class a;
    public final com.bumptech.glide.load.Encoder b;

    public a(Class type, com.bumptech.glide.load.Encoder cache) {
        this.a = type;
        this.b = cache;
    }
}
