// Part of the BGA PhotoPicker stand-in: the square-cell adapter shared by BGASortableNinePhotoLayout
// and BGANinePhotoLayout (photo cells loaded with Glide, optional delete mark, optional "+" cell).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {

    interface Listener {
        void onPhoto(View view, int position);

        void onDelete(View view, int position);

        void onAdd(View view, int position);
    }

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    final ArrayList<String> data = new ArrayList<>();
    private final boolean editable;
    private final int maxItemCount;
    private final Listener listener;

    PhotoGridAdapter(boolean editable, int maxItemCount, Listener listener) {
        this.editable = editable;
        this.maxItemCount = maxItemCount;
        this.listener = listener;
    }

    boolean showsAdd() {
        return editable && data.size() < maxItemCount;
    }

    @Override
    public int getItemCount() {
        return data.size() + (showsAdd() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        SquareFrame cell = new SquareFrame(context);
        int gap = (int) (3 * dp);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(gap, gap, gap, gap);
        cell.setLayoutParams(lp);
        Holder holder = new Holder(cell);
        if (viewType == TYPE_ADD) {
            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setGravity(Gravity.CENTER);
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            plus.setTextColor(Color.GRAY);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) dp, Color.LTGRAY);
            border.setCornerRadius(4 * dp);
            plus.setBackground(border);
            cell.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(v -> listener.onAdd(v, holder.getBindingAdapterPosition()));
            return holder;
        }
        holder.image = new ImageView(context);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) listener.onPhoto(v, position);
        });
        if (editable) {
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x99000000);
            delete.setBackground(circle);
            int size = (int) (20 * dp);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            delete.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) listener.onDelete(v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (holder.image == null) return;
        Glide.with(holder.image).load(data.get(position))
                .placeholder(new ColorDrawable(0xFFEEEEEE))
                .error(new ColorDrawable(0xFFDDDDDD))
                .into(holder.image);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
        }
    }

    /** A cell as tall as it is wide. */
    static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
