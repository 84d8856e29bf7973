/*
 * Requests a Facebook friend invite with the app link and image url captured by the constructor.
 * The Observer from getObserver() uses each emission only as a trigger and ignores the item. It
 * calls RTEvent.inviteFbFriends with the stored values when YCUtil.isExec() is true, so repeated
 * emissions send the same invite.
 */
package com.garlatra.ycsdk.observer.facebook;

import com.garlatra.ycsdk.observer.base.IObserver;
import com.garlatra.ycsdk.util.YCUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sdk.roundtable.base.RTEvent;

public class InviteFbFriendsObserver implements IObserver{

    private String appLink = "";
    private String strImageUrl = "";

    public InviteFbFriendsObserver(String appLink, String strImageUrl) {
        this.appLink = appLink;
        this.strImageUrl = strImageUrl;
    }

    @Override
    public Observer getObserver() {
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (YCUtil.isExec()) {
                    RTEvent.INSTANCE.inviteFbFriends(appLink, strImageUrl).exec();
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
