// Stand-in for the bojoy collection SDK's helper (com.bojoy.collect.tools.AcquisitionTools).
package com.bojoy.collect.tools;

import android.content.Context;

import com.bojoy.collect.BojoyCollect;
import com.bojoy.collect.info.impl.NetWorkErrorInfo;

public class AcquisitionTools {

    private static final AcquisitionTools INSTANCE = new AcquisitionTools();

    public static AcquisitionTools getInstance() {
        return INSTANCE;
    }

    /** Collects a network error of the request {@code name} with type, error code and message. */
    public void collectNetWorkError(Context context, String name, String type, String error, String msg) {
        BojoyCollect.getInstance().collectNetWorkError(context, new NetWorkErrorInfo(type, name, error, "", "", msg));
    }
}
