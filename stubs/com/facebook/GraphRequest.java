// Stand-in for Facebook Graph API requests (com.facebook.GraphRequest): only the friend list.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

/**
 * The stand-in has no social graph: with a logged-in token the friend list is empty, without
 * one the response carries an error. The answer comes on the main thread.
 */
public class GraphRequest {

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONArrayCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null) {
                callback.onCompleted(null, new GraphResponse(null, "no access token: log in first"));
            } else {
                JSONArray friends = new JSONArray();
                callback.onCompleted(friends, new GraphResponse("{\"data\":" + friends + "}", null));
            }
        });
    }
}
