/*
 * Starts a share action with the title, message, link and image URL captured at construction. On
 * each emission the observer logs the inputs, registers the share callback on the YCSDKUserInfo
 * singleton, and calls RTEvent.share. When a list of YCSDKShareFlag values was supplied, it is
 * translated to BJMShareFlag values and passed as an extra argument. The callback is stored first,
 * so it is already set when the share call runs.
 */
package com.garlatra.ycsdk.observer.game;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkstep.YCSDKShareFlag;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.entity.BJMShareFlag;

public class ShareObserver implements IObserver {
    private YCSDKUserInfo userInfo = YCSDKUserInfo.INSTANCE;
    private String title = "";
    private String msg = "";
    private String url = "";
    private String imgUrl = "";
    /**
     * Null means the first constructor was used and the share call omits the flag list. An empty
     * list still takes the flag-list overload, with no flags.
     */
    private List<YCSDKShareFlag> listShareFlag = null;
    private IShareCallback shareCallback = null;

    /**
     * Leaves listShareFlag null, which selects the share overload without flags.
     */
    public ShareObserver(String title, String msg, String url, String imgUrl, IShareCallback shareCallback) {
        this.title = title;
        this.msg = msg;
        this.url = url;
        this.imgUrl = imgUrl;
        this.shareCallback = shareCallback;
    }

    public ShareObserver(String title, String msg, String url, String imgUrl, List<YCSDKShareFlag> listShareFlag, IShareCallback shareCallback) {
        this.title = title;
        this.msg = msg;
        this.url = url;
        this.imgUrl = imgUrl;
        this.shareCallback = shareCallback;
        this.listShareFlag = listShareFlag;
    }


    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (!YCUtil.isExec())   return;
                YCLog.i("YC", "share start");
                YCLog.i("YC", String.format("share title : %s msg : %s url : %s imgUrl : %s", title, msg, url, imgUrl));

                userInfo.setShareCallback(shareCallback);

                if (listShareFlag != null) {
                    List<BJMShareFlag> shareFlags = new ArrayList<>();
                    // Flags are mapped one to one by equality for five constants, and any other
                    // constant is skipped. A two-element input holding one unmatched flag
                    // therefore yields a one-element list.
                    for (YCSDKShareFlag shareFlag : listShareFlag) {
                        if (shareFlag.equals(YCSDKShareFlag.qq)) {
                            shareFlags.add(BJMShareFlag.qq);
                        } else if (shareFlag.equals(YCSDKShareFlag.hwy)) {
                            shareFlags.add(BJMShareFlag.hwy);
                        } else if (shareFlag.equals(YCSDKShareFlag.qq_f)) {
                            shareFlags.add(BJMShareFlag.qq_f);
                        } else if (shareFlag.equals(YCSDKShareFlag.wx)) {
                            shareFlags.add(BJMShareFlag.wx);
                        } else if (shareFlag.equals(YCSDKShareFlag.wx_f)) {
                            shareFlags.add(BJMShareFlag.wx_f);
                        }
                    }

                    // The image URL goes in the third position and the link in the sixth; the
                    // empty strings fill the positions this observer leaves blank.
                    RTEvent.INSTANCE.share(title, msg, imgUrl, "", "", url, "", "", shareFlags).exec();
                } else {
                    RTEvent.INSTANCE.share(title, msg, imgUrl, "", "", url, "", "").exec();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
