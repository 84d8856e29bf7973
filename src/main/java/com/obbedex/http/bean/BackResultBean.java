/*
 * Plain mutable holder of the three reply fields, filled through its setters and read back
 * unchanged through its getters; obj stays a string, so business data needs a second parse by the
 * reader.
 */
package com.obbedex.http.bean;

/**
 * 服务器的统一应答: {"code":0,"msg":"...","obj":"..."}; code 为 0 表示成功, obj 是业务数据(JSON 文本).
 */
public class BackResultBean {

    private int code;
    private String msg;
    private String obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
