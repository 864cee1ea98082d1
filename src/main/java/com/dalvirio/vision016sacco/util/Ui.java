/*
 * Static helpers for common view tasks: dp-to-pixel conversion, long toasts that skip empty
 * messages, showing and hiding an inline error TextView, styling a status chip by kind, and an
 * end-icon toggle that switches an EditText between hidden and visible password input. The toggle
 * keeps its state in a one-element array captured by the touch listener, and setEye redraws the
 * icon to match that state after each flip.
 */
package com.dalvirio.vision016sacco.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalvirio.vision016sacco.R;

/** Small shared UI helpers — toasts, field errors, status chips, password eye. */
public final class Ui {

    private Ui() {}

    public static int dp(Context c, float dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    public static void toast(Context c, String msg) {
        // A null or empty message shows nothing.
        if (msg != null && !msg.isEmpty()) Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }

    /** Show an inline error block with a message. */
    public static void error(TextView tv, String msg) {
        tv.setText(msg);
        tv.setVisibility(View.VISIBLE);
    }

    public static void clearError(TextView tv) {
        // Only hides the view; the old text stays until the next error call replaces it.
        tv.setVisibility(View.GONE);
    }

    /** Colour a status chip: on / warn / bad, anything else gets the plain chip. */
    public static void chip(TextView tv, String kind) {
        // Null or unknown kinds keep the plain chip with ink text; only "bad" switches the text to
        // white.
        int shape = R.drawable.bg_chip, fg = R.color.ink;
        if ("on".equals(kind))        { shape = R.drawable.bg_chip_on; }
        else if ("warn".equals(kind)) { shape = R.drawable.bg_chip_warn; }
        else if ("bad".equals(kind))  { shape = R.drawable.bg_chip_bad; fg = R.color.white; }
        tv.setBackgroundResource(shape);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), fg));
    }

    /** Wire an eye toggle on the end drawable that shows or hides the password. */
    public static void passwordToggle(final EditText et) {
        // Held in an array so the lambda can change the captured state.
        final boolean[] visible = {false};
        final Context c = et.getContext();
        et.setCompoundDrawablePadding(dp(c, 8));
        setEye(et, false);

        et.setOnTouchListener((v, event) -> {
            // Only a finger lift is handled; other events return false so normal focus and cursor
            // handling goes on.
            if (event.getAction() != MotionEvent.ACTION_UP) return false;
            Drawable[] d = et.getCompoundDrawablesRelative();
            // Slot 2 of the relative drawables is the end icon.
            if (d[2] == null) return false;
            boolean rtl = et.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // On a 2x screen with a 48px icon and 16px drawable padding, the zone is 48 + 16 + 16
            // = 80px inside the end padding.
            int hit = d[2].getBounds().width() + et.getCompoundDrawablePadding() + dp(c, 8);
            // In right-to-left layouts the end icon sits on the left.
            boolean onIcon = rtl ? x <= et.getPaddingLeft() + hit
                                 : x >= et.getWidth() - et.getPaddingRight() - hit;
            if (!onIcon) return false;
            visible[0] = !visible[0];
            // Saved so the cursor returns to the same place after the input type changes.
            int sel = et.getSelectionEnd();
            et.setInputType(InputType.TYPE_CLASS_TEXT
                    | (visible[0]
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Both states use the default font, not the monospace face that password input types
            // can apply.
            et.setTypeface(Typeface.DEFAULT);
            if (sel >= 0) et.setSelection(sel);
            setEye(et, visible[0]);
            // Returning true consumes the tap, so it does not also move the cursor.
            v.performClick();
            return true;
        });
    }

    private static void setEye(EditText et, boolean shown) {
        et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                shown ? R.drawable.ic_visibility_off : R.drawable.ic_visibility, 0);
    }
}
