/*
 * Holds two classes and the Glide ResourceDecoder paired with them, all fixed at construction.
 */
package app.events;

import com.bumptech.glide.load.ResourceDecoder;

public final class d_2 {
    public final Class a;
    public final Class b;
    public final ResourceDecoder c;

    public d_2(Class first, Class second, ResourceDecoder decoder) {
        this.a = first;
        this.b = second;
        this.c = decoder;
    }
}
