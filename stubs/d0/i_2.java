// Stand-in for the data binding runtime's Observable (runtime not served by the Maven registry):
// c(callback) = addOnPropertyChangedCallback.
package d0;

public interface i_2 {
    void c(h_2 callback);

    void removeCallback(h_2 callback);
}
