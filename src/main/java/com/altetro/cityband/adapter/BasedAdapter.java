/*
 * Base for ListView-style adapters. It holds a context, its inflater and a backing list, and
 * offers subclasses helpers for resources, inflating, starting activities and a per-row view
 * cache. getCount, getItem and getItemId are answered from the list (or a set count), while
 * subclasses supply getView.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器基类
 */
public abstract class BasedAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mCount;
    /**
     * Public, and the constructor and setters store the caller's list itself, so outside changes
     * to that list show here.
     */
    public List<Object> mList;

    public BasedAdapter(Context context, List<? extends Object> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mList = (List<Object>) list;
    }

    /**
     * Copies the array elements in order into a new list; a null or empty array gives an empty
     * list, not null.
     */
    public BasedAdapter(Context context, Object[] list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        if (list != null && list.length > 0) {
            for (int index = 0; index < list.length; index++) {
                mList.add(list[index]);
            }
        }
    }

    /**
     * Consulted by getCount only while mList is null.
     */
    public void setCount(int count) {
        mCount = count;
    }


    /**
     * Unlike setList, this also calls notifyDataSetChanged, so attached views redraw at once.
     */
    public void updateListView(List<?> list) {
        this.mList = (List<Object>) list;
        notifyDataSetChanged();
    }

    public void setList(List<? extends Object> list) {
        mList = (List<Object>) list;
    }

    /**
     * Caches child views in a SparseArray stored as the container's tag, so each id goes through
     * findViewById once per container. The first get(row, id) searches and stores; later calls
     * return the stored view. The container's tag must hold nothing else, or the cast fails.
     */
    protected <T extends View> T get(View container, int id) {
        SparseArray<View> views = (SparseArray<View>) container
                .getTag();
        if (views == null) {
            views = new SparseArray<View>();
            container.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = container.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    protected Resources getResources() {
        return mContext.getResources();
    }

    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    protected void startActivity(Class<?> cls, String name, Serializable serializable) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra(name, serializable);
        getContext().startActivity(intent);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    protected String getString(int id) {
        return mContext.getString(id);
    }

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    protected View inflate(int resId) {
        return mLayoutInflater.inflate(resId, null);
    }

    protected Context getContext() {
        return mContext;
    }

    protected List<? extends Object> getList() {
        return mList;
    }

    /**
     * With a list, its size is returned; otherwise the count from setCount, which defaults to 0.
     */
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        if (mCount < 0) {
            throw new RuntimeException("Please set the count of the items first!");
        } else {
            return mCount;
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        mList.clear();
    }

    /**
     * Without a list, a new placeholder Object is returned for any position instead of null.
     */
    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return new Object();
    }

    /**
     * Ids equal positions, so they change whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
