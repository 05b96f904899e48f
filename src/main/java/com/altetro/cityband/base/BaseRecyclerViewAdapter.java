/*
 * Gives list adapters shared row setup and click handling: onCreateViewHolder inflates the single
 * layoutId row and makes the adapter its click listener, onBindViewHolder tags the row with its
 * position before passing it to the subclass, and onClick reads that tag back to report the
 * position. Subclasses supply only holder creation and binding, and the size of datas sets the row
 * count.
 */
package com.altetro.cityband.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The base for the app's list adapters: one item layout, the data in datas, and a click on a row
 * (or on a view a subclass hands to super.onClick) reported with the row's position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    protected List<T> datas;
    /**
     * Held weakly so the adapter does not keep the context alive, which means get() can return
     * null once the context is gone.
     */
    protected WeakReference<Context> reference;
    private int layoutId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
        this.reference = new WeakReference<>(context);
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType);

    protected abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        view.setOnClickListener(this);
        return onCreateHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onClick casts this Integer tag back, so any view routed to onClick must carry one.
        holder.itemView.setTag(position);
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
