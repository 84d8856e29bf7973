package sdk.protocol.base;

import android.content.Context;

import sdk.protocol.model.ProjectInfo;

/**
 * Base of this generation's plugins, with the shared state (RTGlobal) at hand.
 */
public abstract class RTPlugin extends RTBasePlugin {

    protected RTGlobal mGlobal = RTGlobal.getInstance();

    public Context getContext() {
        return mGlobal.getContext();
    }

    public ProjectInfo projectInfo() {
        return mGlobal.getProjectInfo();
    }
}
