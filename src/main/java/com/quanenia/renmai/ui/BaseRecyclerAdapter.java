/*
 * Base RecyclerView adapter: subclasses give a layout id and a holder, while this class inflates
 * the row and binds the holder's views with ButterKnife. It pushes each list item into the holder
 * and turns row taps into item-click callbacks carrying the position and model. The holder is
 * stored as the row's tag, which is how onClick finds it again.
 */
package com.quanenia.renmai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

/**
 *
 * Note:适配器基类
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
    /**
     * The caller's list itself, not a copy; it may be null, which counts as zero items.
     */
    protected List<T> mDatas;
    public Context mContext;
    protected BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener;
    private OnChildItemClickListener mOnChildItemClickListener;
    LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T model);
    }

    public interface OnChildItemClickListener<T> {
        void onChildItemClick(View view, int position, T model);
    }

    public void setOnItemCLickListener(BaseRecyclerAdapter.OnItemClickListener onItemCLickListener) {
        mOnItemClickListener = onItemCLickListener;
    }

    public void setOnChildItemCLickListener(BaseRecyclerAdapter.OnChildItemClickListener onChildItemCLickListener) {
        mOnChildItemClickListener = onChildItemCLickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(onBindLayout(), viewGroup, false);
        BaseViewHolder holder = onCreateViewHolder(itemView, i);
        // The tag must be set here because onClick reads it back to find the position.
        itemView.setTag(holder);
        ButterKnife.bind(holder, itemView);
        // One adapter-wide listener serves every row.
        itemView.setOnClickListener(this);
        return holder;
    }

    public abstract int onBindLayout();

    public abstract BaseViewHolder onCreateViewHolder(View itemView, int i);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        // Null entries are skipped, so no onBind runs for that position.
        if (mDatas != null && mDatas.get(i) != null) {
            T model = mDatas.get(i);
            baseViewHolder.onBind(model);
            baseViewHolder.onBind(model, i);
        }
    }

    @Override
    public void onClick(View v) {
        BaseViewHolder holder = (BaseViewHolder) v.getTag();
        if (holder != null) {
            if (mDatas == null) {
                return;
            }
            if (mOnItemClickListener != null) {
                // This is -1 when the holder is no longer in the adapter, so the range check below
                // guards the list lookup.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position <= mDatas.size()-1) {
                    if (mDatas.get(position) != null) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, mDatas.get(position));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so RecyclerView shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

}
