/*
 * Shows image URLs as RecyclerView rows, loading each through GlideUtils, and reports a tap on an
 * image to the registered ClickListener with holder, position and URL. The list is held as given;
 * setData replaces it and redraws every row.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.utils.GlideUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 发票 录入 图片
 */
public class BillImageAdapter extends RecyclerView.Adapter<BillImageAdapter.MyViewHolder> {
    Context mContext;
    List<String> mList;
    private ClickListener mListener;

    public BillImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //完成将layout的view实例化
        View view = inflater.inflate(R.layout.item_bill_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = mList.get(position);
        // A null or empty URL loads nothing; the row's earlier load is cleared and its image removed.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.showImageNoJupme(mContext, url, holder.ivData, 0.1f);
        } else {
            // Holders are reused, so without this a recycled row would keep showing the previous
            // item's picture.
            Glide.with(mContext).clear(holder.ivData);
            holder.ivData.setImageDrawable(null);
        }
        // The listener captures position and url at bind time; setListener must be called before
        // any image can be tapped.
        holder.ivData.setOnClickListener(v -> {
            //item回调
            mListener.showBigImageView(holder, position, url);
        });
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<String> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself.
     */
    public List<String> getData() {
        return mList;
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * ButterKnife.bind fills ivData from the row view, so the field is ready as soon as the holder
     * is built.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_data)
        ImageView ivData;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);//初始化
        }
    }

    //item点击事件接口
    public interface ClickListener {
        void showBigImageView(MyViewHolder v, int pos , String imgUrl);
    }
}
