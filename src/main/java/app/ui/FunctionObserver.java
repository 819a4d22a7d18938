/*
 * Adapts a Kotlin Function1 to a lifecycle Observer and forwards each onChanged value to the
 * function. It also implements FunctionAdapter, so that equality can be judged by the wrapped
 * function rather than by the wrapper instance. Every switch on kind does the same work in each of
 * its branches, so kind has no effect on behaviour.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // l6.f_2
    public final Function1 getFunctionDelegate() {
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

    /**
     * Two wrappers are equal when their delegates are equal, even if they are separate instances;
     * wrapping the same Function1 object twice gives two equal observers.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                boolean comparison = false;
                // Equality requires the other object to be both an Observer and a FunctionAdapter. Anything
                // else, null included, is unequal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    Function1 thisFn = this.function;
                    Object otherFn = ((FunctionAdapter) obj).getFunctionDelegate();
                    comparison = thisFn.equals(otherFn);
                }
                return comparison;
            default:
                boolean equalsz = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    Function1 thisFunction = this.function;
                    Object thatFunction = ((FunctionAdapter) obj).getFunctionDelegate();
                    equalsz = thisFunction.equals(thatFunction);
                }
                return equalsz;
        }
    }

    /**
     * Hashes only the wrapped function, which matches equals, so equal wrappers always produce the
     * same hash code.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
