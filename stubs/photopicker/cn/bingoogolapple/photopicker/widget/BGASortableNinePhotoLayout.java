// Stand-in for BGA PhotoPicker's BGASortableNinePhotoLayout: an editable grid of photo thumbnails
// (Glide) with a delete mark on each, a "+" cell while below the maximum, and drag-to-reorder.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final PhotoGridAdapter adapter;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attributes in attrs are never read, so the grid always has four columns, holds at
        // most nine photos, shows delete marks and the "+" cell, and can be dragged; the library
        // takes these settings from its own attributes.
        adapter = new PhotoGridAdapter(true, 9, new PhotoGridAdapter.Listener() {
            @Override
            public void onPhoto(View view, int position) {
                if (delegate != null) delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, adapter.data.get(position), adapter.data);
            }

            @Override
            public void onDelete(View view, int position) {
                if (delegate != null) delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, adapter.data.get(position), adapter.data);
            }

            @Override
            public void onAdd(View view, int position) {
                if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, adapter.data);
            }
        });
        setLayoutManager(new GridLayoutManager(context, 4));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The live list of shown paths. */
    public ArrayList<String> getData() {
        return adapter.data;
    }

    /** Replaces the shown paths (a copy is kept; null clears the grid). */
    public void setData(ArrayList<String> photos) {
        ArrayList<String> copy = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        adapter.data.clear();
        adapter.data.addAll(copy);
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos == null) return;
        adapter.data.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    public void addLastItem(String photo) {
        adapter.data.add(photo);
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position < 0 || position >= adapter.data.size()) return;
        adapter.data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Long-press drag moves photos (never the "+" cell); the delegate hears of it when the drag ends. */
    private class DragCallback extends ItemTouchHelper.Callback {
        private int from = NO_POSITION;
        private int to = NO_POSITION;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
            if (holder.getBindingAdapterPosition() >= adapter.data.size()) return 0;
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            int a = source.getBindingAdapterPosition();
            int b = target.getBindingAdapterPosition();
            if (a < 0 || b < 0 || a >= adapter.data.size() || b >= adapter.data.size()) return false;
            if (from == NO_POSITION) from = a;
            to = b;
            adapter.data.add(b, adapter.data.remove(a));
            adapter.notifyItemMoved(a, b);
            return true;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            int a = from;
            int b = to;
            from = NO_POSITION;
            to = NO_POSITION;
            // The delegate hears of a drag once, when it ends, with the first start and last
            // target positions; the library reports each single move from onMove.
            if (a != NO_POSITION && a != b && delegate != null) {
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, a, b, adapter.data);
            }
        }
    }
}
