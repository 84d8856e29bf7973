package com.GF.framework.function.base;

/**
 * Each call runs one command; data is the raw payload string, and each implementation decides how
 * to read it.
 */
public interface ICommand {

    /**
     * 执行逻辑
     *
     * @param data
     */
    void exec(String data);
}
