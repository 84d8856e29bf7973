// Stand-in for the Facebook share dialog (com.facebook.share.widget.ShareDialog).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.StandInDialog;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

/**
 * Shows the link in a plain dialog: "Share" reports success with a new post id, "Cancel" or
 * back reports cancel, content without a link or an activity that cannot show it reports an error.
 */
public class ShareDialog {

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        final FacebookCallback<Sharer.Result> target = callback;
        String problem = StandInDialog.cannotShow(activity);
        if (problem == null && (content == null || content.getContentUrl() == null)) {
            problem = "nothing to share";
        }
        if (problem != null) {
            if (target != null) {
                target.onError(new FacebookException(problem));
            }
            return;
        }
        StandInDialog.ask(activity, "Share on Facebook", String.valueOf(content.getContentUrl()), "Share",
                () -> {
                    if (target != null) {
                        target.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
                    }
                },
                () -> {
                    if (target != null) {
                        target.onCancel();
                    }
                });
    }
}
