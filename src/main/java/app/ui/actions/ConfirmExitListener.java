/*
 * Click handler for a confirmation dialog. It dismisses the dialog, stores the activity's current
 * value under its saved-value key, records false under its accepted key and then finishes the
 * activity.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import app.common.android.util.Extensions;
import app.notes.repository.ConfirmDialog;

import com.joshuacerdenia.android.easynotepad.view.MainActivity;

public final class ConfirmExitListener implements View.OnClickListener {

    public final ConfirmDialog dialog;
    public final MainActivity activity;

    public ConfirmExitListener(ConfirmDialog dialog, MainActivity activity) {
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
        // Storing false here and the finish() call below are what set this listener apart from
        // DismissDialogListener.
        Extensions.putPreference(activity, activity.acceptedKey, Boolean.FALSE);
        activity.finish();
    }
}
