/*
 * Cuts each edit's inserted text down to the allowed characters.
 */
package com.obbedex.ft_sdk_tw.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 账号输入框只收字母, 数字和 @ . _ - (邮箱也可作账号).
 */
public class BJMInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || c == '@' || c == '.' || c == '_' || c == '-') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null tells Android to keep the input as it is; otherwise the kept characters
        // replace it, so "ab#c" becomes "abc" and "#" alone becomes nothing.
        return changed ? kept.toString() : null;
    }
}
