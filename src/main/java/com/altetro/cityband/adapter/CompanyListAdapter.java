/*
 * Binds each company search result to a row showing its name, using a BaseRecyclerViewAdapter that
 * hands over the row view and the datas list.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.GetOutBeanRtn;

import java.util.List;

/**
 * 企业搜索结果列表，每行显示企业名称
 */
public class CompanyListAdapter extends BaseRecyclerViewAdapter<GetOutBeanRtn.DataBean> {

    public CompanyListAdapter(Context context, List<GetOutBeanRtn.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType) {
        // The holder looks up tv_name once for each created row, not on every bind.
        return new MyHolder(view);
    }

    /**
     * The cast holds because onCreateHolder always returns a MyHolder.
     */
    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).tvName.setText(datas.get(position).getName());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
