package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.BettingGroup;

/**
 * One listener class for ten group buttons. Modes 0 to 8 select firstGroup through ninthGroup, and
 * every other mode, including negative or larger values, selects tenthGroup.
 */
public final class BettingGroupClickListener implements View.OnClickListener {

    public final BettingGroup group;
    public final int mode;

    public BettingGroupClickListener(BettingGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // The group field is read at click time rather than at construction. Reassigning, for
        // example, firstGroup later changes what an existing button selects.
        switch (mode) {
            case 0: {
                BettingGroup bettingGroup = group;
                bettingGroup.selectGroup(bettingGroup.firstGroup);
                return;
            }
            case 1: {
                BettingGroup bettingGroup2 = group;
                bettingGroup2.selectGroup(bettingGroup2.secondGroup);
                return;
            }
            case 2: {
                BettingGroup bettingGroup3 = group;
                bettingGroup3.selectGroup(bettingGroup3.thirdGroup);
                return;
            }
            case 3: {
                BettingGroup bettingGroup4 = group;
                bettingGroup4.selectGroup(bettingGroup4.fourthGroup);
                return;
            }
            case 4: {
                BettingGroup bettingGroup5 = group;
                bettingGroup5.selectGroup(bettingGroup5.fifthGroup);
                return;
            }
            case 5: {
                BettingGroup bettingGroup6 = group;
                bettingGroup6.selectGroup(bettingGroup6.sixthGroup);
                return;
            }
            case 6: {
                BettingGroup bettingGroup7 = group;
                bettingGroup7.selectGroup(bettingGroup7.seventhGroup);
                return;
            }
            case 7: {
                BettingGroup bettingGroup8 = group;
                bettingGroup8.selectGroup(bettingGroup8.eighthGroup);
                return;
            }
            case 8: {
                BettingGroup bettingGroup9 = group;
                bettingGroup9.selectGroup(bettingGroup9.ninthGroup);
                return;
            }
            default:
                BettingGroup bettingGroup10 = group;
                bettingGroup10.selectGroup(bettingGroup10.tenthGroup);
        }
    }
}
