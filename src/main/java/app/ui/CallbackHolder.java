package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import j.i_2;

import l6.h_2;

import s0.L_2;

/**
 * Listeners sit in a CopyOnWriteArrayList, so iterating over them is not disturbed by adds or
 * removes made meanwhile.
 */
public final class CallbackHolder {
    public int type;
    public h_2 listener;
    public boolean sticky;
    public final CopyOnWriteArrayList listeners;
    public Object owner;

    public CallbackHolder(boolean z) {
        this.sticky = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * This form is sticky. The L_2 form below is not, and always uses type 6.
     */
    public CallbackHolder(i_2 i_2Var, int i) {
        this(true);
        this.type = i;
        this.owner = i_2Var;
    }

    public CallbackHolder(L_2 l_2) {
        this(false);
        this.type = 6;
        this.owner = l_2;
    }
}
