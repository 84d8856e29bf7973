/*
 * Reports the soft keyboard's height to one observer by placing a zero-width, full-height popup
 * over the activity whose window resizes with the input method. Each layout pass of the popup's
 * view compares the display height with the bottom of the visible frame, and the observer hears
 * only changed values. start must run after the activity's window is attached, and close detaches
 * the observer before dismissing.
 */
package com.GF.apcgcncn;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible full-height popup that resizes with the input
 * method: the part of the screen the popup no longer covers is the keyboard.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightObserver observer;
    /**
     * -1 is never measured, so the first height after an observer is set, even 0, is always
     * reported.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE lets the popup window shrink above the keyboard, which the visible-frame
        // measurement depends on.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayout();
            }
        });
    }

    /** Shows the popup once the activity's window has a token. */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // Showing without a window token would fail, and the isShowing check keeps a second start
        // from adding another popup.
        if (!isShowing() && parent != null && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleLayout() {
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        // Example: display height 1920 and visible bottom 1200 give 720; a visible bottom beyond
        // the display height is clamped to 0.
        int height = Math.max(0, screen.y - visible.bottom);
        if (height != lastHeight && observer != null) {
            lastHeight = height;
            observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
        }
    }
}
