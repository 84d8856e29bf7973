// Stand-in for the voice server client's download result (com.dratetor.ServerInteraction.DownloadResult).
package com.dratetor.ServerInteraction;

public class DownloadResult extends CallbackResult {
    /** Where the downloaded file was saved. */
    public String localFilePath;
}
