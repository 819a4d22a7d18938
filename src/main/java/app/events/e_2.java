package app.events;

import D1.m_2;

public final class e_2 {
    public final Class a;
    public final m_2 b;

    /**
     * Pairs a resource class with its transcoder; both fields are fixed at construction.
     */
    public e_2(Class resourceClass, m_2 transcoder) {
        this.a = resourceClass;
        this.b = transcoder;
    }
}
