/*
 * Shows a small grid of image slots for uploading pictures; each slot shows either the uploaded
 * image or a placeholder chosen by the list size. A tap on a slot is routed to the ClickListener:
 * upload when the slot has no URL, otherwise a large view; the delete icon asks for deletion. The
 * caller owns the list, sets it through the constructor or setData, and reads it back with
 * getData. Slots from the fourth position on are hidden.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.utils.GlideUtils;

import java.util.List;

public class OtherImageAdapter extends RecyclerView.Adapter<OtherImageAdapter.MyViewHolder> {
    Context mContext;
    List<UploadImageBeanRtn.DataBean> mList;
    /**
     * Rows at position 3 and later are hidden in onBindViewHolder, but getItemCount still counts
     * them.
     */
    private int MAX_COUNT = 3;
    /**
     * True by default; setShowDeleteIconWhenHasData controls the delete icon only for slots that
     * already have an image.
     */
    private boolean isShowDeleteIconWhenHasData = true;
    private ClickListener mListener;

    public OtherImageAdapter(Context mContext, List<UploadImageBeanRtn.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setShowDeleteIconWhenHasData(boolean showDeleteIconWhenHasData) {
        isShowDeleteIconWhenHasData = showDeleteIconWhenHasData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upload_other_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final UploadImageBeanRtn.DataBean upbean = mList.get(position);
        // A non-empty showurl marks a slot that already has an uploaded image, which is loaded
        // from that URL.
        if (!TextUtils.isEmpty(upbean.getShowurl())) {
            //已有上传数据
            GlideUtils.showImageNoJupme(mContext, upbean.getShowurl(), holder.ivData, 0.1f);
            if (isShowDeleteIconWhenHasData)
                holder.ivDelete.setVisibility(View.VISIBLE);
            else holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            //无上传数据时，使用默认的照片
            switch (mList.size()) {
                case 1:
                    holder.ivData.setImageResource(R.mipmap.icon_upload_one);
                    break;
                case 2:
                    holder.ivData.setImageResource(R.mipmap.icon_upload_two);
                    break;
                case 3:
                    holder.ivData.setImageResource(R.mipmap.icon_upload_three);
                    break;
            }
        }
        // With MAX_COUNT 3, positions 0–2 stay visible; the fourth item (position 3) is hidden.
        if (position > MAX_COUNT - 1) {
            holder.llAll.setVisibility(View.GONE);
        } else {
            holder.llAll.setVisibility(View.VISIBLE);
        }
        // showurl is read again at tap time from the same bean, so a slot that gains a URL after
        // binding opens the large view.
        holder.ivData.setOnClickListener(view -> {
            if (TextUtils.isEmpty(upbean.getShowurl())) {
                if (mListener != null) {
                    mListener.uploadImageClick(holder, position, upbean); //上传图片/重新上传
                }
            } else {
                if (mListener != null) {
                    mListener.showBigImageView(holder, position, upbean);  //查看大图
                }
            }

        });
        holder.ivDelete.setOnClickListener(view -> {
            if (mListener != null) {
                // The position passed to the listener is the one captured at bind time.
                mListener.deleteImage(holder, position, upbean);  //删除图片
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as no rows.
        return null == mList ? 0 : mList.size();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<UploadImageBeanRtn.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<UploadImageBeanRtn.DataBean> getData() {
        return mList;
    }

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    static public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_data)
        ImageView ivData;
        @BindView(R.id.img_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void showBigImageView(MyViewHolder holder, int position, UploadImageBeanRtn.DataBean upbean);

        void deleteImage(MyViewHolder holder, int position, UploadImageBeanRtn.DataBean upbean);

        void uploadImageClick(MyViewHolder holder, int position, UploadImageBeanRtn.DataBean upbean);
    }
}
