/*
 * Receives the int index of a selected entry through one callback.
 */
package app.ui;

public interface IndexCallback {
    void onIndexSelected(int index);

}
