// Stand-in for the voice server client's upload result (com.dratetor.ServerInteraction.UploadResult).
package com.dratetor.ServerInteraction;

/** The uploaded file's key; a download address is a download host followed by the key. */
public class UploadResult extends CallbackResult {
    public String key;
    public String[] downHost;
}
