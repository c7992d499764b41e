/*
 * Sets up an on-screen keyboard that types into text fields in place of the system one. The
 * constructor loads the key layout, builds a hidden KeyboardView and attaches it to the bottom of
 * the activity's content view, if that view is found. registerEditText connects a field's focus
 * and clicks to showCustomKeyboard and hideCustomKeyboard. The key listener edits whichever
 * EditText has focus when a key is pressed, at its selection, so one keyboard can serve several
 * registered fields. Shift applies to a single letter.
 */
package com.lw.revolutionarylauncher3.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/*
 *  The Launcher's own on-screen keyboard. Its keys come from a keyboard xml (e.g.
 *  R.xml.qwerty_layout); it is laid over the bottom of the activity and types into the EditText
 *  that has the focus, in place of the system keyboard.
 */
public class CustomKeyboard {
    private final Activity activity;
    private final KeyboardView keyboardView;
    private final Keyboard keyboard;

    // key codes of the keyboard xml's special keys (those of android.inputmethodservice.Keyboard)
    private final KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Focus is looked up at every key rather than stored. A key pressed while no EditText
            // has focus is dropped.
            View focus = activity.getWindow().getCurrentFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText editText = (EditText) focus;
            Editable editable = editText.getText();
            // getSelectionStart and getSelectionEnd return -1 when the field has no cursor, so
            // both are clamped to 0.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // a selection is removed; otherwise the character before the cursor
                    if (start != end) {
                        // The start can lie after the end when a selection was made backwards.
                        // With start 5 and end 2, characters 2 to 5 are deleted.
                        editable.delete(Math.min(start, end), Math.max(start, end));
                    } else if (start > 0) {
                        // At position 0 there is nothing before the cursor, so nothing is deleted.
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    // Toggles the shift state, and invalidateAllKeys redraws the keys so they show
                    // it.
                    keyboard.setShifted(!keyboard.isShifted());
                    keyboardView.invalidateAllKeys();
                    break;
                case Keyboard.KEYCODE_DONE:
                case Keyboard.KEYCODE_CANCEL:
                    // Done and cancel both only hide the keyboard, and the field keeps its focus.
                    hideCustomKeyboard();
                    break;
                default:
                    // The key code is taken as the character itself, so code 97 types 'a'.
                    char c = (char) primaryCode;
                    // a shifted letter is typed once in capitals, then the keyboard is lower again
                    if (keyboard.isShifted() && Character.isLetter(c)) {
                        c = Character.toUpperCase(c);
                        keyboard.setShifted(false);
                        keyboardView.invalidateAllKeys();
                    }
                    // With start equal to end this inserts at the cursor; otherwise the selection
                    // is replaced.
                    editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf(c));
                    break;
            }
        }

        // This callback, onRelease and the four swipe callbacks are required by the listener
        // interface and do nothing here.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            View focus = activity.getWindow().getCurrentFocus();
            if (focus instanceof EditText) {
                EditText editText = (EditText) focus;
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
            }
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public CustomKeyboard(Activity activity, Context context, int xmlRes) {
        this.activity = activity;
        keyboard = new Keyboard(context, xmlRes);
        keyboardView = new KeyboardView(context, null);
        keyboardView.setKeyboard(keyboard);
        // No key preview popup is shown on press.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);
        // the keys take the theme colour every keyboard view of the Launcher shares
        if (CustomKeyboardView1.color != null) {
            // The shared colour is stored without '#', so the prefix is added before parsing.
            keyboardView.setBackgroundColor(Color.parseColor("#" + CustomKeyboardView1.color));
        }
        // The view stays hidden until a registered field takes focus or is tapped.
        keyboardView.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // The view fills the width, wraps its height and sits at the bottom, since FrameLayout
            // params carry the gravity.
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    // the field types with this keyboard: it opens on focus or a tap, and the system one stays shut
    public void registerEditText(EditText editText) {
        // This stops the system keyboard from opening when the field takes focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        // A tap reopens the keyboard after done or cancel hid it. The field still has focus then,
        // so the focus listener does not fire again.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
    }

    public void showCustomKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the system keyboard if it is already open, so the two are never shown
            // together.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // Brought to the front so it is drawn above views added to the content after it.
        keyboardView.bringToFront();
    }

    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        // Disabling the view as well as hiding it means it takes no input until shown again.
        keyboardView.setEnabled(false);
    }
}
