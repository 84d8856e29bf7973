/*
 * Opens the SDK announcement view; the incoming data string is never read.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

public class DoShowAnnouncementFunction implements ICommand {
    @Override
    public void exec(String data) {
        YCSDK api = YCSDK.getInstance();
        api.doShowAnnouncement();
    }
}
