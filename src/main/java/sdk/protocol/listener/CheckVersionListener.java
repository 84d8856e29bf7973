package sdk.protocol.listener;

/**
 * The channel's extra update package URL (IChannelProtocol.getUpdateDownloadUrl); "" for none.
 */
public interface CheckVersionListener {

    public void callback(String downloadUrl);
}
