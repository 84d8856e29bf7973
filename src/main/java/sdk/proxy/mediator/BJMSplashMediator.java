/*
 * Splash-screen bridge. The Cocos2d and Unity entry points forward to showSplash and
 * dissmissSplash. showSplash asks the channel held by FTMediator to start its splash, then shows
 * the returned image URLs through BJMSplashFunction, using landscape URLs when there are any and
 * portrait ones otherwise. Completion and explicit dismissal both notify the engine with
 * "onSdkSplashFinished".
 */
package sdk.proxy.mediator;

import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;

import gf.roundtable.util.FTMediator;

import java.util.ArrayList;
import java.util.List;

import sdk.protocol.ISplashProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.SplashListener;
import sdk.protocol.model.Params;
import sdk.proxy.android_splash_function.BJMSplashFunction;

/**
* 启动图
*/

public class BJMSplashMediator extends RTPlugin implements ISplashProtocol {

    //Cocos2d 调用这个显示Splash
    public void cocos2dShowSplash(Params params){
        showSplash(1.5f);
    }

    //Cocos2d 调用这个关闭Splash
    public void cocos2dCloseSplash(Params params){
        dissmissSplash("");
    }

    //Unity 调用这个显示Splash
    public void u3dShowSplash(){
        showSplash(1.5f);
    }

    //Unity 调用这个关闭Splash
    public void u3dCloseSplash(){
        dissmissSplash("");
    }

    @Override
    public void showSplash (float duration){
        LogUtil.i("show splash");
        FTMediator.getInstance().getChannel().startSplash(new SplashListener() {
            @Override
            public void success(String[] landscapeUrlList, String[] portraitUrlList) {
                List<String> urlList = new ArrayList<>();
                // The landscape list wins whenever it is non-empty, and two empty lists leave
                // urlList empty; both arrays are read for length, so neither may be null.
                if (landscapeUrlList.length > 0){
                    for (String s : landscapeUrlList) {
                        urlList.add(s);
                    }
                }else if(portraitUrlList.length > 0){
                    for (String s : portraitUrlList) {
                        urlList.add(s);
                    }
                }
                // Only splashComplete notifies the engine; the start and dismiss callbacks do
                // nothing.
                BJMSplashFunction.getInstance().showSplash(1.5f, urlList, new BJMSplashFunction.Listener() {
                    @Override
                    public void splashStart() {

                    }

                    @Override
                    public void splashComplete() {
                        GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    @Override
    public void dissmissSplash (String value){
        LogUtil.i("dismiss splash");
        BJMSplashFunction.getInstance().dissmissSplash("1");
        // The engine is notified right after the dismiss request, without waiting for any callback
        // from the splash function.
        GameProxyUtil.onProxyToEngine("onSdkSplashFinished");
    }
}
