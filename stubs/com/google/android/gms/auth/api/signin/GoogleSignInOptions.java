// Stand-in for Google sign-in options (com.google.android.gms.auth.api.signin.GoogleSignInOptions).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean email;
    private final String idTokenClientId;

    private GoogleSignInOptions(boolean email, String idTokenClientId) {
        this.email = email;
        this.idTokenClientId = idTokenClientId;
    }

    /**
     * Keeps only the email and ID-token requests; Google's builder also takes scopes, profile and
     * server auth codes.
     */
    public static final class Builder {
        private boolean email;
        private String idTokenClientId;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            idTokenClientId = options.idTokenClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, idTokenClientId);
        }
    }
}
