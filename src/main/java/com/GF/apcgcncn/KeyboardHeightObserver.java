package com.GF.apcgcncn;

/**
 * Told the soft keyboard's height whenever it changes; 0 means the keyboard is closed.
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int height, int orientation);
}
