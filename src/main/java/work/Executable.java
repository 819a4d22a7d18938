package work;

/** A unit of work run inside a guarded section; returns its result. */
public interface Executable {
    Object execute();
}
