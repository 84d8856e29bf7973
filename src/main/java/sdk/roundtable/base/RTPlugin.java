package sdk.roundtable.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import sdk.protocol.model.GameInfo;
import sdk.protocol.model.ProjectInfo;
import sdk.roundtable.util.Params;

/**
 * Base of every plugin. The framework creates plugins from sdk.xml (see RTGlobal) and calls the
 * hooks below; a plugin overrides those it needs and implements the ports (IRT*Port) of the
 * features it serves. Once init is done it reports with initSuccess.
 */
public abstract class RTPlugin {

    protected RTGlobal rtGlobal = RTGlobal.INSTANCE;
    protected RTManageEvent rtManageEvent = RTManageEvent.INSTANCE;

    private String title;
    private boolean init;
    private boolean applicationInit;

    /**
     * The title the plugin was created under (its entry in the sdk.xml plugin list).
     */
    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    boolean isInit() {
        return init;
    }

    void setInit(boolean init) {
        this.init = init;
    }

    /**
     * Runs initApplication once, at the application event or else before the first onCreate.
     */
    void applicationOnce(Application application) {
        if (!applicationInit) {
            applicationInit = true;
            initApplication(application, rtGlobal.getPluginParams(title));
        }
    }

    /*************************** hooks ***************************/

    /**
     * Plugin init with its sdk.xml parameters (sdkParams_<title>) and the game's init values.
     */
    public void init(Params params) {
    }

    public void initApplication(Application application, Params params) {
    }

    public void attachBaseContext(Application application, Context base) {
    }

    public void applicationOnConfigurationChanged(Configuration configuration) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }

    public void onCreate(Params params) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The game server confirmed the login; params hold its answer.
     */
    public void gameLoginFinish(Params params) {
    }

    public void createRole(Params params) {
    }

    public void enterGame(Params params) {
    }

    /*************************** helpers ***************************/

    public void initSuccess(Params params) {
        rtManageEvent.initFinish(this, params, true);
    }

    public Activity getActivity() {
        return rtGlobal.getActivity();
    }

    public Context getContext() {
        return rtGlobal.getContext();
    }

    public ProjectInfo getProjectInfo() {
        return rtGlobal.getProjectInfo();
    }

    public GameInfo getGameInfo() {
        return rtGlobal.getGameInfo();
    }
}
