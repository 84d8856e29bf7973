// Stand-in for a Facebook Graph API response (com.facebook.GraphResponse).
package com.facebook;

/**
 * Unlike the SDK's class, gives no parsed JSON.
 */
public class GraphResponse {

    private final String rawResponse;
    private final FacebookRequestError error;

    GraphResponse(String rawResponse, String errorMessage) {
        this.rawResponse = rawResponse;
        this.error = errorMessage == null ? null : new FacebookRequestError(errorMessage);
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
