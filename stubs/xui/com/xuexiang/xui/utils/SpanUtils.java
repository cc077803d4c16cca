// Stand-in for XUI's SpanUtils: builds a SpannableStringBuilder piece by piece; setters style the last piece appended.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;

import com.xuexiang.xui.XUI;

public class SpanUtils {

    /** The text that an image stands in for (the app strips it when copying). */
    private static final String IMAGE_TEXT = "<img>";

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /** A blank gap of the given width in px. */
    public SpanUtils appendSpace(int size) {
        mStart = mBuilder.length();
        mBuilder.append(" ");
        mBuilder.setSpan(new SpaceSpan(size), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The drawable resource, shown bottom-aligned; the text behind it is "<img>". */
    public SpanUtils appendImage(int resourceId) {
        mStart = mBuilder.length();
        mBuilder.append(IMAGE_TEXT);
        Context context = applicationContext();
        if (context != null) {
            mBuilder.setSpan(new ImageSpan(context, resourceId, DynamicDrawableSpan.ALIGN_BOTTOM),
                    mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Colours the piece appended last. */
    public SpanUtils setForegroundColor(int color) {
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }

    /** SpanUtils is created without a Context, so images are loaded through the application (XUI.init or the running one). */
    private static Context applicationContext() {
        if (XUI.getContext() != null) {
            return XUI.getContext();
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
