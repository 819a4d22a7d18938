/*
 * Saved state that lets Y_2.c suspend and resume, holding its strings, counters and p_2 value
 * between steps.
 */
package K0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class U_2 extends ContinuationImpl {
    public int i;
    public String[] c;
    public int e;
    public int f;
    public p_2 a;
    public String b;
    public Object g;
    public final Y_2 h;
    public int d;

    public U_2(Y_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.h = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.g = obj;
        // Here the resume flag is the sign bit of i, not d.
        this.i |= Integer.MIN_VALUE;
        // The null and 0 arguments are placeholders; on resume Y_2.c works from this object's
        // fields.
        return Y_2.c(this.h, null, 0, this);
    }
}
