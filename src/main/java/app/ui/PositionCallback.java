/*
 * Callback interface that hands a single int position to its implementer.
 */
package app.ui;

public interface PositionCallback {

    void onPosition(int position);

}
