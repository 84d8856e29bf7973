/*
 * Calls tryChange on the YCSDK singleton. The param string is never read.
 */
package com.GF.framework.function.foreign;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;

public class TouristsTurnFunction implements ICommand{
    @Override
    public void exec(String param) {
        YCSDK instance = YCSDK.getInstance();
        instance.tryChange();
    }
}
