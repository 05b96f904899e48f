/*
 * Lists vehicles with a selection mark, plate number, main driver name and phone, and
 * certification labels for both car and driver. The base adapter supplies datas and calls
 * onCreateHolder and onBindHolder; binding reads one record and fills the holder's views. Only the
 * llDriver area is wired for clicks: it carries its row position as a tag, and onClick hands that
 * position to the listener set through setOnBtnClickListener.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.CarListBeanRtn;
import com.altetro.cityband.interfaces.OnGoodsBtnClickListener;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class SchedulCarListAdapter extends BaseRecyclerViewAdapter<CarListBeanRtn.Record> {
    /**
     * Receives clicks on llDriver; while it is null such clicks are ignored, not passed to the
     * base handler.
     */
    private OnGoodsBtnClickListener listener;

    public SchedulCarListAdapter(Context mContext, List<CarListBeanRtn.Record> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        CarListBeanRtn.Record record = datas.get(position);
        MyHolder myHolder = ((MyHolder) holder);
        // Position is stored as a tag on every bind so a reused holder reports its current row
        // when clicked.
        myHolder.llDriver.setTag(position);
        myHolder.llDriver.setOnClickListener(this);
        // The selected state comes from the record, so the mark follows the data rather than the
        // view after recycling.
        myHolder.ivChooseState.setSelected(record.isSelected());
        myHolder.tvPlateNum.showText(record.getPlateNumber());

        setStatus(record.getAuditStatus(), myHolder.tvCarCertified);

        myHolder.tvName.showText(record.getMainDriverName());
        myHolder.tvPhoneNum.showText(record.getMainDriverTel());

        setStatus(record.getMainDriverAuditStatus(), myHolder.tvDriverCertified);
    }

    /**
     * Shows a certification label with its own text color and background for status 1 to 4 and
     * hides the view for anything else. Example: auditStatus 0 leaves the view gone, while 3 shows
     * it with the shape_has_schedul_bg background.
     */
    private void setStatus(int auditStatus, TextView tvCertified) {
        // Made visible first because a reused view may have been hidden by the default branch
        // during an earlier bind.
        tvCertified.setVisibility(View.VISIBLE);
        switch (auditStatus) {
            case 1:
                tvCertified.setTextColor(0xFF696B6D);
                tvCertified.setBackgroundResource(R.drawable.goods_card_type_bg);
                tvCertified.setText("未认证");
                break;
            case 2:
                tvCertified.setTextColor(0xFF3C74F8);
                tvCertified.setBackgroundResource(R.drawable.shape_scheduling_bg);
                tvCertified.setText("审核中");
                break;
            case 3:
                tvCertified.setTextColor(0xFF00AD5C);
                tvCertified.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                tvCertified.setText("已认证");
                break;
            case 4:
                tvCertified.setTextColor(0xFFFF2A2A);
                tvCertified.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                tvCertified.setText("认证失败");
                break;
            default:
                tvCertified.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnBtnClickListener(OnGoodsBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks on llDriver go only to the listener, with the position read back from the tag;
        // any other view id goes to the base handler.
        if (view.getId() == R.id.ll_driver) {
            if (listener != null) {
                listener.onBtnClickListener(view, (Integer) view.getTag());
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Holds the views of one vehicle row; ButterKnife.bind fills the annotated fields from the row
     * view.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_choose_state)
        ImageView ivChooseState;
        @BindView(R.id.tv_plate_num)
        SafeTextView tvPlateNum;
        @BindView(R.id.tv_car_certified)
        SafeTextView tvCarCertified;
        @BindView(R.id.tv_name)
        SafeTextView tvName;
        @BindView(R.id.tv_phone_num)
        SafeTextView tvPhoneNum;
        @BindView(R.id.tv_driver_certified)
        SafeTextView tvDriverCertified;
        @BindView(R.id.ll_driver)
        LinearLayout llDriver;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
