/*
 * Combines a text field with a clear button: a horizontal LinearLayout holds an EditText that
 * takes the free width, followed by a gray × TextView. A text watcher shows the × only while the
 * field has text, and tapping the × empties the field, which in turn hides it. Callers read and
 * write the text through getEditText, setEditText and getEdit.
 */
package com.obbedex.ft_sdk_tw.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带清除按钮的输入框: 有文字时右边显示 "×", 点它清空. 布局里的 android:hint 与 android:inputType
 * 交给里面的输入框.
 */
public class ClearEditText extends LinearLayout {

    /**
     * Namespace used to read android:* attributes straight from the AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private EditText editText;
    private TextView clearView;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        if (attrs != null) {
            // Without an android:inputType, the field uses plain text.
            editText.setInputType(attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT));
            // A hint given as @string resolves to a resource id; a literal hint is read as text,
            // and a missing hint yields null.
            int hintId = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hintId != 0) {
                editText.setHint(hintId);
            } else {
                editText.setHint(attrs.getAttributeValue(ANDROID_NS, "hint"));
            }
        }
        // Width 0 with weight 1 gives the field all the width the × leaves free.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearView = new TextView(context);
        clearView.setText("×");
        clearView.setTextColor(Color.GRAY);
        // This padding is in pixels.
        clearView.setPadding(16, 0, 16, 0);
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText calls, so the × also follows text set
                // from code.
                clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public void setEditText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    public EditText getEdit() {
        return editText;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requests on the wrapper go to the inner field, so the keyboard targets it.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
