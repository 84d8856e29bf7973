// Stand-in for a Facebook Graph API error (com.facebook.FacebookRequestError).
package com.facebook;

public final class FacebookRequestError {

    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Unlike the Facebook SDK, whose text also lists the HTTP status, error codes and type,
        // this stub gives only the message.
        return "FacebookRequestError: " + errorMessage;
    }
}
