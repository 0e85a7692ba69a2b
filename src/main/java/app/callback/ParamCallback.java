/*
 * Callback interface that reports a single value as an integer index paired with a name.
 */
package app.callback;

public interface ParamCallback {

    void onValue(int index, String name);
}
