/*
 * Records an OPEN or CLOSE session choice on the group_jodi screen. Kind 0 stores 0 in
 * selectedSession and shows OPEN, and any other kind stores 1 and shows CLOSE. In both cases the
 * picker dialog passed in is dismissed.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.group_jodi;

public final class OpenCloseChoiceListener implements View.OnClickListener {

    public final group_jodi groupJodi;

    public final AlertDialog dialog;

    public final int kind;

    public OpenCloseChoiceListener(group_jodi groupJodi, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.groupJodi = groupJodi;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                groupJodi.selectedSession = 0;
                groupJodi.sessionText.setText("OPEN");
                dialog.dismiss();
            }

            default -> {
                groupJodi.selectedSession = 1;
                groupJodi.sessionText.setText("CLOSE");
                dialog.dismiss();
            }
        }
    }
}
