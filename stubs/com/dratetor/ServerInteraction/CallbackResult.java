// Stand-in for the voice server client's result base (com.dratetor.ServerInteraction.CallbackResult).
package com.dratetor.ServerInteraction;

/** The server's answer code (0 is success) and message. */
public class CallbackResult {
    public int code;
    public String msg;
}
