package app.events;

import D1.l_2;

public final class d_2 {
    public final Class a;
    public final Class b;
    public final l_2 c;

    /**
     * Groups two classes with a decoder; all three fields are fixed at construction.
     */
    public d_2(Class first, Class second, l_2 decoder) {
        this.a = first;
        this.b = second;
        this.c = decoder;
    }
}
