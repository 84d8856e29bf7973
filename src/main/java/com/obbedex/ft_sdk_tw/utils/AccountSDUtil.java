/*
 * Writes the ordered local account list as one JSON array to a fixed file in the root of external
 * storage, replacing what was there. Any IOException is printed and swallowed, so callers get no
 * sign of failure.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 把本地账号列表另存一份到外部存储(应用重装后可找回).
 */
public class AccountSDUtil {

    private static final String FILE_NAME = "bjmgf_sdk_accounts.json";
    private static final AccountSDUtil instance = new AccountSDUtil();

    public static AccountSDUtil getInstance() {
        return instance;
    }

    public void updateAccountList(Context context) {
        File dir = Environment.getExternalStorageDirectory();
        // Uses the order of getLocalAccountList, most recent first; with no accounts the file
        // holds [].
        String json = JSON.toJSONString(AccountSharePUtils.getLocalAccountList(context));
        try (FileOutputStream out = new FileOutputStream(new File(dir, FILE_NAME))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
