/*
 * Holds one empty list; the c2.b_2 argument is ignored.
 */
package app.events;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList a = new ArrayList();

    public b_2() {
    }

    public b_2(c2.b_2 config) {
    }
}
