// Stand-in for XUI's RoundButton: a centred, clickable text view on a pill-shaped background.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A plain colour background (android:background="@color/...") is drawn with round ends; any other
 * drawable is kept as given. Without a background it uses the theme's accent colour and, unless a
 * text colour is set, white text.
 */
public class RoundButton extends AppCompatTextView {

    private GradientDrawable mShape;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sorted ids, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.gravity});
        boolean hasTextColor = a.hasValue(0);
        boolean hasGravity = a.hasValue(1);
        a.recycle();

        Drawable background = getBackground();
        if (background == null || background instanceof ColorDrawable) {
            mShape = new GradientDrawable();
            mShape.setColor(background == null ? accentColor(context) : ((ColorDrawable) background).getColor());
            setBackground(mShape);
            if (background == null && !hasTextColor) {
                setTextColor(Color.WHITE);
            }
        }
        if (!hasGravity) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mShape != null) {
            mShape.setCornerRadius(Math.min(w, h) / 2f);
        }
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF299EE3;
    }
}
