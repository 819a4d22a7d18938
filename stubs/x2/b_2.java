// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package x2;

public interface b_2 {
    Object execute();
}
