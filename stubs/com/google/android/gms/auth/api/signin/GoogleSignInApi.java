// Stand-in for Google sign-in (the API behind Auth.GoogleSignInApi): without Google Play services no one signs in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.UnavailableActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * The sign-in screen is {@link UnavailableActivity}, which closes at once as cancelled, so every
 * sign-in ends in the caller's failure path; a silent sign-in finds no account.
 */
public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), UnavailableActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, new Status(Status.CANCELED, "sign-in cancelled: Google Play services are not available"));
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<>(new GoogleSignInResult(null, new Status(Status.SIGN_IN_REQUIRED, "no signed-in account")));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS, "signed out"));
    }
}
