/*
 * Callback that receives an id string and a flag saying whether that item changed.
 */
package work;

public interface ChangeCallback {
    void notifyChanged(String id, boolean changed);
}
