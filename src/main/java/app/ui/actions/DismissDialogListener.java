/*
 * Click handler that dismisses the confirmation dialog, saves the activity's current value under
 * its saved-value key and records true under its accepted key.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import app.common.android.util.Extensions;
import app.notes.repository.ConfirmDialog;

import com.joshuacerdenia.android.easynotepad.view.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final ConfirmDialog dialog;
    public final MainActivity activity;

    public DismissDialogListener(ConfirmDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        int dialogState = MainActivity.dialogState;
        dialog.dismiss();
        Extensions.putPreference(activity, activity.savedValueKey, activity.currentValue);
        // Unlike ConfirmExitListener, this handler does not finish the activity, so it stays open.
        Extensions.putPreference(activity, activity.acceptedKey, Boolean.TRUE);
    }
}
