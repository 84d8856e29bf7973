package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * One side of a {@link Promise}: receives the picker's answer (success data or error).
 */
public interface Callback {
    void invoke(JSONObject first);
}
