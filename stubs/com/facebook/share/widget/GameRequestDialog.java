// Stand-in for the Facebook game request (invite) dialog (com.facebook.share.widget.GameRequestDialog).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.StandInDialog;
import com.facebook.share.model.GameRequestContent;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Shows the request in a plain dialog: "Send" reports success with a new request id (the
 * stand-in has no friend graph, so no recipients), "Cancel" or back reports cancel.
 */
public class GameRequestDialog {

    public static class Result {
        private final String requestId;

        Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return Collections.emptyList();
        }
    }

    private final Activity activity;
    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * callbackManager is ignored and results go straight to this callback, while Facebook routes
     * them through callbackManager.onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(GameRequestContent content) {
        final FacebookCallback<Result> target = callback;
        String problem = StandInDialog.cannotShow(activity);
        if (problem != null) {
            if (target != null) {
                target.onError(new FacebookException(problem));
            }
            return;
        }
        String title = content.getTitle() == null ? "Invite friends" : content.getTitle();
        StandInDialog.ask(activity, title, String.valueOf(content.getMessage()), "Send",
                () -> {
                    if (target != null) {
                        target.onSuccess(new Result(UUID.randomUUID().toString()));
                    }
                },
                () -> {
                    if (target != null) {
                        target.onCancel();
                    }
                });
    }
}
