package app.ui;

import androidx.lifecycle.Observer;

import k6.l_2;

import l6.f_2;

/**
 * This wraps a function as a LiveData Observer, and both kind branches behave the same. equals and
 * hashCode go by the wrapped function, so two wrappers around equal functions are equal and hash
 * alike.
 */
public final class FunctionObserver implements Observer, f_2 {
    public final int kind;
    public final l_2 function;

    public FunctionObserver(l_2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // l6.f_2
    public final l_2 a() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                boolean comparison = false;
                // Equality requires the other object to be both an Observer and an f_2. Anything
                // else, null included, is unequal.
                if ((obj instanceof Observer) && (obj instanceof f_2)) {
                    l_2 thisFn = this.function;
                    l_2 otherFn = ((f_2) obj).a();
                    comparison = thisFn.equals(otherFn);
                }
                return comparison;
            default:
                boolean equalsz = false;
                if ((obj instanceof Observer) && (obj instanceof f_2)) {
                    l_2 thisFunction = this.function;
                    l_2 thatFunction = ((f_2) obj).a();
                    equalsz = thisFunction.equals(thatFunction);
                }
                return equalsz;
        }
    }

    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
