// Stand-in for the data binding runtime's DataBindingComponent (runtime not served by the Maven
// registry). The app passes null everywhere; it only types the bindings' constructors.
package d0;

public interface f_2 {
}
