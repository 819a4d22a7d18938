// Stand-in for the data binding runtime's Observable.OnPropertyChangedCallback (runtime not served
// by the Maven registry).
package d0;

public abstract class h_2 {
    public abstract void onPropertyChanged(i_2 sender, int propertyId);
}
