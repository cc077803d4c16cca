// Stand-in for XUI's TabSegment: a row of text tabs with an underline under the selected one, optionally following a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabSegment extends HorizontalScrollView {

    /** Tabs as wide as their text; the row scrolls when they do not fit. */
    public static final int MODE_SCROLLABLE = 0;
    /** Tabs share the width equally. */
    public static final int MODE_FIXED = 1;

    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mSelectedColor;
    private int mMode = MODE_FIXED;
    private int mSelected = -1;
    private OnTabClickListener mClickListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;
    private OnTabSelectedListener mPagerTabListener;

    public TabSegment(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to HorizontalScrollView and no TabSegment attributes are read, so the text
     * size, colours and indicator are fixed in code, unlike XUI, which takes these from its XML
     * attributes.
     */
    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mSelectedColor = accentColor(context);
        mIndicatorPaint.setColor(mSelectedColor);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The row is rebuilt at once, unlike XUI, where added tabs appear only after
     * notifyDataChanged().
     */
    public void addTab(Tab tab) {
        mTabs.add(tab);
        notifyDataChanged();
    }

    /** Removes every tab. */
    public void reset() {
        mTabs.clear();
        mSelected = -1;
        notifyDataChanged();
    }

    /** MODE_SCROLLABLE or MODE_FIXED. */
    public void setMode(int mode) {
        mMode = mode;
        notifyDataChanged();
    }

    /** Rebuilds the tab views from the tabs added so far. */
    public void notifyDataChanged() {
        mContainer.removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(mTabs.get(i).getText());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setPadding(dp(16), dp(12), dp(16), dp(12));
            view.setOnClickListener(v -> {
                select(index);
                if (mClickListener != null) {
                    mClickListener.onTabClick(index);
                }
            });
            LinearLayout.LayoutParams params = mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContainer.addView(view, params);
        }
        if (mSelected >= mTabs.size()) {
            mSelected = -1;
        }
        updateTabViews();
    }

    /** Selects the tab (and the pager page, if set up) without calling the click listener. */
    public void selectTab(int index) {
        select(index);
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mClickListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    /** Also drops the listener that setupWithViewPager added, so tab clicks no longer change the page. */
    public void clearOnTabSelectedListeners() {
        mSelectedListeners.clear();
    }

    /** One tab per adapter page, titled by getPageTitle; the tab and the current page follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerTabListener != null) {
            mSelectedListeners.remove(mPagerTabListener);
        }
        mViewPager = viewPager;
        mTabs.clear();
        mSelected = -1;
        if (viewPager == null) {
            notifyDataChanged();
            return;
        }
        // Tabs are read from the adapter only once, so later adapter changes leave them as they
        // are, unlike XUI, which watches the adapter and rebuilds its tabs.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                mTabs.add(new Tab(title == null ? "" : title.toString()));
            }
        }
        notifyDataChanged();
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    select(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        final ViewPager pager = viewPager;
        mPagerTabListener = index -> {
            if (pager.getCurrentItem() != index) {
                pager.setCurrentItem(index);
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        if (!mTabs.isEmpty()) {
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelected = index;
        updateTabViews();
        for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            listener.onTabSelected(index);
        }
        final View tab = mContainer.getChildAt(index);
        if (tab != null) {
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }

    private void updateTabViews() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView view = (TextView) mContainer.getChildAt(i);
            boolean selected = i == mSelected;
            view.setTextColor(selected ? mSelectedColor : NORMAL_COLOR);
            view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mSelected >= 0 ? mContainer.getChildAt(mSelected) : null;
        if (tab != null) {
            int left = mContainer.getLeft() + tab.getLeft() + tab.getPaddingLeft();
            int right = mContainer.getLeft() + tab.getRight() - tab.getPaddingRight();
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), mIndicatorPaint);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF299EE3;
    }

    public static class Tab {
        private final String mText;

        public Tab(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * This listener has one method, unlike XUI's, which also has unselected, reselected and
     * double-tap callbacks. Here a click on the tab that is already selected calls onTabSelected
     * again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
