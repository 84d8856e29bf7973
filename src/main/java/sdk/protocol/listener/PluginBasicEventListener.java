package sdk.protocol.listener;

/**
 * The host's listener of plugin results (RTGlobal.setPluginBasicEventListener).
 */
public interface PluginBasicEventListener {

    /**
     * The channel's exit screen closed the game.
     */
    public void exitGame();
}
