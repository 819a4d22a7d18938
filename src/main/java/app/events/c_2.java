package app.events;

import F1.B_2;
import F1.l_2;

import Z1.k;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public static final B_2 c = new B_2(Object.class, Object.class, Object.class, Collections.singletonList(new l_2(Object.class, Object.class, Object.class, Collections.emptyList(), new R1.d_2(0), null)), null);
    public final x.e_2 a = new x.e_2(0);
    public final AtomicReference b = new AtomicReference();

    public final void a(Class first, Class second, Class third, B_2 entry) {
        // Every put locks on the map a itself.
        synchronized (a) {
            // A null entry is stored as the shared default c, so a put here never stores a null
            // value.
            a.put(new k(first, second, third), entry == null ? c : entry);
        }
    }
}
