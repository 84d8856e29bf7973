// Stand-in for the Facebook SDK's activity-result router (com.facebook.CallbackManager).
package com.facebook;

import android.content.Intent;

/**
 * The login, share and request stand-ins answer from their own dialogs and start no activity,
 * so no activity result is ever theirs: onActivityResult reports it as not handled.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
