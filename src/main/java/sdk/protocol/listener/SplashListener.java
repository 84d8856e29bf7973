package sdk.protocol.listener;

/**
 * The channel's splash images (IChannelProtocol.startSplash): landscape and portrait lists.
 */
public interface SplashListener {

    public void success(String[] landscape, String[] portrait);
}
