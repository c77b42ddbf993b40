/*
 * Adapts a list to rows inflated from one layout resource. Subclasses fill each row through bind
 * and handle taps either by overriding onItemClick or by passing a listener.
 */
package com.gallelia.longyue.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallelia.longyue.app.listener.CustomOnItemClick;

import java.util.List;

/**
 * A list of rows inflated from one layout; bind fills a row, and a tap on it goes to onItemClick,
 * by default the listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    protected List<T> list;
    private final int layoutRes;
    private final CustomOnItemClick listener;

    public BaseRecyclerAdapter(Context mContext, List<T> list, int layoutRes, CustomOnItemClick listener) {
        this.mContext = mContext;
        this.list = list;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public void setListData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, list.get(position));
        // The position is read at tap time, not captured at bind, so it stays right after rows
        // move; each bind replaces the recycled row's old listener.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
    }

    protected abstract void bind(View view, T item);

    /**
     * Calls the constructor's listener, so a subclass that passes null must override this.
     */
    protected void onItemClick(View view, int position) {
        listener.onClick(view, position);
    }
}
