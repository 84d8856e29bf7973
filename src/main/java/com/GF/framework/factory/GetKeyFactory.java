/*
 * Keyed getters that take a task id; the only key returns YCUtil's upload progress for that task.
 */
package com.GF.framework.factory;

import com.garlatra.ycsdk.util.YCUtil;

/**
 *
 * 返回结果要求结合对应的key
 */

public enum GetKeyFactory {

    RecUploadProgress {
        @Override
        public String exec(String taskId) {
            return YCUtil.getRecUploadProgress(taskId);
        }
    };

    public abstract String exec(String taskId);
}
