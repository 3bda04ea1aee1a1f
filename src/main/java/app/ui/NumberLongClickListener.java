/*
 * Turns a long press on one of ten number views into a digit choice on the bulk activity, using
 * the index the listener was built with. Each instance is bound to one index, so one listener is
 * created per view.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class NumberLongClickListener implements View.OnLongClickListener {

    public final main_bulk activity;
    public final int index;

    /**
     * The index is fixed per instance and chooses which digit string this listener always reports.
     */
    public NumberLongClickListener(main_bulk activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {

        // Index i selects digit (i + 5) mod 10; for example, index 3 gives "8" and index 7 gives
        // "2". Returning true consumes the long press.
        switch (this.index) {

            case 0: {
                activity.selectDigit("5");
                return true;
            }
            case 1: {
                activity.selectDigit("6");
                return true;
            }
            case 2: {
                activity.selectDigit("7");
                return true;
            }
            case 3: {
                activity.selectDigit("8");
                return true;
            }
            case 4: {
                activity.selectDigit("9");
                return true;
            }
            case 5: {
                activity.selectDigit("0");
                return true;
            }
            case 6: {
                activity.selectDigit("1");
                return true;
            }
            case 7: {
                activity.selectDigit("2");
                return true;
            }
            case 8: {
                activity.selectDigit("3");
                return true;
            }

            // Catches index 9, which fits the pattern to give "4", and also any index outside 0 to
            // 9, including negatives.
            default:
                activity.selectDigit("4");
                return true;
        }
    }
}
