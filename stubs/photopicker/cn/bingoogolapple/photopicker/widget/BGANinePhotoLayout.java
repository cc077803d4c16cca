// Stand-in for BGA PhotoPicker's BGANinePhotoLayout: a read-only grid of photo thumbnails (Glide);
// tapping one reports it to the delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        default void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        }
    }

    private final PhotoGridAdapter adapter;
    private Delegate delegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes in attrs are never read, and a lone photo gets a grid cell like any other;
     * the library reads its own styling attributes and by default shows a single photo large.
     */
    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = new PhotoGridAdapter(false, Integer.MAX_VALUE, new PhotoGridAdapter.Listener() {
            @Override
            public void onPhoto(View view, int position) {
                if (delegate != null) delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, view, position, adapter.data.get(position), adapter.data);
            }

            @Override
            public void onDelete(View view, int position) {
            }

            @Override
            public void onAdd(View view, int position) {
            }
        });
        setLayoutManager(new GridLayoutManager(context, 3));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows these paths (a copy is kept; null clears the grid). */
    public void setData(ArrayList<String> photos) {
        adapter.data.clear();
        if (photos != null) adapter.data.addAll(photos);
        adapter.notifyDataSetChanged();
    }
}
