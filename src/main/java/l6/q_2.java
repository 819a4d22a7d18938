package l6;

/** A mutable cell a lambda writes into; a is the value. */
public final class q_2 {
    public Object a;
}
