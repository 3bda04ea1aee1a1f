/*
 * Maps a tap on one of ten group buttons to a call of BettingGroup.selectGroup with the matching
 * group field. Modes 0 to 8 select the first to ninth group, and any other mode selects the tenth.
 * The field is read on each click, not when the listener is built.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

public final class BettingGroupClickListener implements View.OnClickListener {

    public final BettingGroup group;
    public final int mode;

    public BettingGroupClickListener(BettingGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BettingGroup bettingGroup = group;
                // Reading the field at click time means a group that BettingGroup replaces later
                // is still the one passed.
                bettingGroup.selectGroup(bettingGroup.firstGroup);
                return;
            }
            case 1: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.secondGroup);
                return;
            }
            case 2: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.thirdGroup);
                return;
            }
            case 3: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.fourthGroup);
                return;
            }
            case 4: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.fifthGroup);
                return;
            }
            case 5: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.sixthGroup);
                return;
            }
            case 6: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.seventhGroup);
                return;
            }
            case 7: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.eighthGroup);
                return;
            }
            case 8: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.ninthGroup);
                return;
            }
            // Covers mode 9 and any value out of range; a listener built with mode 12 also selects
            // tenthGroup.
            default:
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.tenthGroup);
        }
    }
}
