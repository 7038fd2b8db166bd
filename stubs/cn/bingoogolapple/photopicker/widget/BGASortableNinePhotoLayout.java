// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple.photopicker; the
// registry's 1.1.9 is support-library based with a 3-method Delegate): an AndroidX RecyclerView grid
// (3 columns, views made in code) of the chosen pictures (files or URLs), each with a "×" delete
// badge, plus a "+" tile while fewer than getMaxItemCount() are held. Clicks go to the Delegate; a
// long press drags a picture to a new place and reports the exchange.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {
    private static final int SPAN_COUNT = 3;
    private static final int VIEW_TYPE_PHOTO = 0;
    private static final int VIEW_TYPE_ADD = 1;
    private static final int MAX_ITEM_COUNT = 9;

    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                return holder.getItemViewType() == VIEW_TYPE_ADD ? 0 : super.getMovementFlags(recyclerView, holder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                if (target.getItemViewType() == VIEW_TYPE_ADD) {
                    return false;
                }
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(data, from, to);
                adapter.notifyItemMoved(from, to);
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, data);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The pictures held, in their order (never null). */
    public ArrayList<String> getData() {
        return data;
    }

    /** Replaces the pictures; null empties the grid. */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Number of pictures held (the "+" tile not counted). */
    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return data.size() < MAX_ITEM_COUNT ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position == data.size() ? VIEW_TYPE_ADD : VIEW_TYPE_PHOTO;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout tile = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            int gap = dp(4);
            tile.setPadding(gap, gap, gap, gap);
            tile.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == VIEW_TYPE_ADD) {
                TextView add = new TextView(parent.getContext());
                add.setText("+");
                add.setTextSize(36);
                add.setTextColor(Color.parseColor("#999999"));
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#F2F2F2"));
                tile.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.parseColor("#DDDDDD"));
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView delete = new TextView(parent.getContext());
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setGravity(Gravity.CENTER);
                delete.setBackgroundColor(Color.parseColor("#99000000"));
                tile.addView(delete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            }
            return new ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout tile = (FrameLayout) holder.itemView;
            if (holder.getItemViewType() == VIEW_TYPE_ADD) {
                tile.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            String photo = data.get(position);
            ImageView image = (ImageView) tile.getChildAt(0);
            Glide.with(image).load(photo.startsWith("http") ? photo : new File(photo)).into(image);
            tile.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < data.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, data.get(at), data);
                }
            });
            tile.getChildAt(1).setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < data.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, data.get(at), data);
                }
            });
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
