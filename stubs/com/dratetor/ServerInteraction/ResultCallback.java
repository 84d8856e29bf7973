// Stand-in for the voice server client's callback (com.dratetor.ServerInteraction.ResultCallback).
package com.dratetor.ServerInteraction;

/** Called on the main thread: onResponse with the server's answer, or onError when there was none. */
public interface ResultCallback {

    void onResponse(CallbackResult result);

    void onError(Exception e);
}
