/*
 * Keeps one dialog and one ChoiceButton at a time in a singleton. Each showBaseDialog replaces any
 * dialog still showing and clears the previous ChoiceButton, so the handler has to be set again
 * after every show.
 */
package com.obbedex.ft_tipsdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框: 标题, 内容, 确定与取消两个按钮. 按钮按下时交给当时设置的 ChoiceButton,
 * 所以 setChoiceButton 可以在 showBaseDialog 之后调用.
 */
public class TipsDialogUtil {

    /** 两个按钮的选择. */
    public interface ChoiceButton {
        void postiveChoice();

        void negativeChoice();
    }

    private static final TipsDialogUtil instance = new TipsDialogUtil();

    /**
     * Read when a button is pressed, not when the dialog is built.
     */
    private ChoiceButton choiceButton;
    private Dialog dialog;

    private TipsDialogUtil() {
    }

    public static TipsDialogUtil getInstance() {
        return instance;
    }

    public void setChoiceButton(ChoiceButton choiceButton) {
        this.choiceButton = choiceButton;
    }

    public void showBaseDialog(Context context, String title, String content, String okText, String cancelText) {
        // A new dialog closes the one still showing, so only the latest one is visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Drops the previous handler so that an earlier caller's choice does not run for this
        // dialog.
        choiceButton = null;
        // Not cancelable, so the back key does not close it and it ends only through a button.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        // With no handler set, a press only closes the dialog.
                        if (choiceButton != null) {
                            choiceButton.postiveChoice();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (choiceButton != null) {
                            choiceButton.negativeChoice();
                        }
                    }
                })
                .create();
        dialog.show();
    }
}
