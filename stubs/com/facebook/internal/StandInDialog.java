// Part of the Facebook stand-in: the plain confirm dialog that takes the place of Facebook's screens.
package com.facebook.internal;

import android.app.Activity;
import android.app.AlertDialog;

/** A two-button dialog; the negative button, back and outside touches all count as cancel. */
public final class StandInDialog {

    private StandInDialog() {
    }

    public static void ask(Activity activity, String title, String message, String confirm,
                           final Runnable onConfirm, final Runnable onCancel) {
        final boolean[] answered = {false};
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> {
                    answered[0] = true;
                    onConfirm.run();
                })
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(dialog -> {
                    if (!answered[0]) {
                        answered[0] = true;
                        onCancel.run();
                    }
                })
                .show();
    }

    /** Null when the activity can show a dialog, else the reason it cannot. */
    public static String cannotShow(Activity activity) {
        if (activity == null) {
            return "no activity to show the Facebook dialog";
        }
        if (activity.isFinishing()) {
            return "activity is finishing";
        }
        return null;
    }
}
