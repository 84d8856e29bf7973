/*
 * Opens the photo picker with cropping through ProjectUtil, ignoring the data argument.
 */
package com.GF.framework.function.common;

import com.GF.framework.function.base.ICommand;
import com.GF.framework.util.ProjectUtil;

public class DoPickPhotoWithCropFunction implements ICommand {
    @Override
    public void exec(String data) {
        //打开相册
        ProjectUtil.openPickerWithCrop();
    }
}
