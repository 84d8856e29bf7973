package sdk.protocol.listener;

import sdk.protocol.model.Params;

/**
 * The channel let an event through (IChannelProtocol.interceptEvent), with its params.
 */
public interface InterceptEventListener {

    public void keepOn(Params params);
}
