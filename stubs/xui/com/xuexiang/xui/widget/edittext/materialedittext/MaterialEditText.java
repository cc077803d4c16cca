// Stand-in for XUI's MaterialEditText: an EditText whose validate() checks the text against app:met_regexp.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xuexiang.xui.R;

public class MaterialEditText extends AppCompatEditText {

    private String mRegexp;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        mRegexp = a.getString(R.styleable.MaterialEditText_met_regexp);
        a.recycle();
    }

    /** True when no expression is set or the whole text matches it. */
    public boolean validate() {
        if (mRegexp == null || mRegexp.isEmpty()) {
            return true;
        }
        CharSequence text = getText();
        return (text == null ? "" : text.toString()).matches(mRegexp);
    }
}
