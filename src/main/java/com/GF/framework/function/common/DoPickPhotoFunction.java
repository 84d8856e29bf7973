/*
 * Opens the photo picker through ProjectUtil without reading the data argument.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.GF.framework.util.ProjectUtil;

public class DoPickPhotoFunction implements ICommand {
    @Override
    public void exec(String data) {
        //打开相册
        ProjectUtil.openPicker();
    }
}
