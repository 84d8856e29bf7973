// Stand-in for the voice server client's speech-to-text result (com.dratetor.ServerInteraction.TranslateResult).
package com.dratetor.ServerInteraction;

public class TranslateResult extends CallbackResult {
    /** The text of the voice file. */
    public String result;
}
