/*
 * Shows dispatch records as cards, each with a dispatch number, a colored status label, driver and
 * vehicle details with their certification state, and an amount with its unit. The base adapter
 * supplies the record list in datas and calls onCreateHolder and onBindHolder. onBindHolder reads
 * one record, sets texts and colors, and decides whether tvRefuse and tvSure appear. Those two
 * views carry their row position as a tag and use this adapter as click listener, so onClick can
 * pass the position to the listener registered through setOnBtnClickListener.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.SchedulPageBeanRtn;
import com.altetro.cityband.interfaces.OnGoodsBtnClickListener;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class SchedulAdapter extends BaseRecyclerViewAdapter<SchedulPageBeanRtn.Record> {
    /**
     * Receives clicks on tvRefuse and tvSure; while it is null those clicks go to the base class
     * handler instead.
     */
    private OnGoodsBtnClickListener listener;

    public SchedulAdapter(Context mContext, List<SchedulPageBeanRtn.Record> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        SchedulPageBeanRtn.Record item = datas.get(position);
        MyHolder myHolder = ((MyHolder) holder);
        // The position is stored as a tag because onClick only receives the view; it is rewritten
        // on every bind, so a reused holder reports the row it currently shows.
        myHolder.tvRefuse.setTag(position);
        myHolder.tvSure.setTag(position);
        myHolder.tvRefuse.setOnClickListener(this);
        myHolder.tvSure.setOnClickListener(this);
        myHolder.tvSchedulNum.showText(item.getDispatchNum());
        // Both views are hidden on every bind because holders are reused; only status 0 below can
        // show them again, so a row does not inherit them from an earlier record.
        myHolder.tvRefuse.setVisibility(View.GONE);
        myHolder.tvSure.setVisibility(View.GONE);
        myHolder.tvUnitName.setText(item.getAmountUnitName());

        String state = "";
        // Statuses 0 to 4 each set their own text color, background and label; any other value
        // keeps state empty and leaves the color and background unchanged. Example: status 0 with
        // dispatch type 2 shows tvRefuse and tvSure, while status 0 with type 1 shows neither.
        switch (item.getDispatchStatus()) {
            case 0:
                if (item.getDispatchType() == 2) {
                    myHolder.tvRefuse.setVisibility(View.VISIBLE);
                    myHolder.tvSure.setVisibility(View.VISIBLE);
                }
                myHolder.tvSchedulState.setTextColor(0xFF696B6D);
                myHolder.tvSchedulState.setBackgroundResource(R.drawable.goods_card_type_bg);
                state = "待确认";
                break;
            case 1:
                myHolder.tvSchedulState.setTextColor(0xFF3C74F8);
                myHolder.tvSchedulState.setBackgroundResource(R.drawable.shape_scheduling_bg);
                state = "确认中";
                break;
            case 2:
                myHolder.tvSchedulState.setTextColor(0xFFFB6710);
                myHolder.tvSchedulState.setBackgroundResource(R.drawable.shape_has_confirm_bg);
                state = "已确认";
                break;
            case 3:
                myHolder.tvSchedulState.setTextColor(0xFFFF2A2A);
                myHolder.tvSchedulState.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                state = "已拒绝";
                break;
            case 4:
                myHolder.tvSchedulState.setTextColor(0xFF00AD5C);
                myHolder.tvSchedulState.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                state = "已完成";
                break;
        }
        myHolder.tvSchedulState.showText(state);

        myHolder.tvName.showText(item.getDriverName());
        myHolder.tvPhoneNum.showText(item.getDriverTel());

        // Driver and car certification share the same status mapping through setStatus.
        setStatus(item.getDriverStatus(), myHolder.tvDriverCertified);

        myHolder.tvPlateNum.showText(item.getPlateNumber());

        setStatus(item.getCarStatus(), myHolder.tvCarCertified);
        // The amount goes through CommonUtil.formatFloatNumber with 2 as its second argument
        // before it is shown.
        myHolder.tvAmount.showText(CommonUtil.formatFloatNumber(item.getDispatchAmount(), 2));

    }

    /**
     * Maps a certification status of 1 to 4 to a label and text color on the given view; any other
     * status sets empty text and keeps whatever color the view had. Unlike the dispatch status
     * label, no background is changed here.
     */
    private void setStatus(int status, SafeTextView tvCertified) {
        String txt = "";
        switch (status) {
            case 1:
                tvCertified.setTextColor(0xFF696B6D);
                txt = "未认证";
                break;
            case 2:
                tvCertified.setTextColor(0xFF3C74F8);
                txt = "审核中";
                break;
            case 3:
                tvCertified.setTextColor(0xFF00AD5C);
                txt = "已认证";
                break;
            case 4:
                tvCertified.setTextColor(0xFFFF2A2A);
                txt = "认证失败";
                break;
        }
        tvCertified.setText(txt);
    }

    public void setOnBtnClickListener(OnGoodsBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A click is forwarded only when a listener is set and the view is tvRefuse or tvSure; the
     * position comes back from the tag set in onBindHolder. Every other click, and any click while
     * listener is null, goes to the base handler.
     */
    @Override
    public void onClick(View view) {
        if (listener != null &&
                (view.getId() == R.id.tv_refuse || view.getId() == R.id.tv_sure)) {
            listener.onBtnClickListener(view, (Integer) view.getTag());
        } else {
            super.onClick(view);
        }
    }

    /**
     * Holds the views of one card; ButterKnife.bind fills the annotated fields from the row view
     * so onBindHolder can use them directly.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_schedul_num)
        SafeTextView tvSchedulNum;
        @BindView(R.id.tv_schedul_state)
        SafeTextView tvSchedulState;
        @BindView(R.id.tv_name)
        SafeTextView tvName;
        @BindView(R.id.tv_phone_num)
        SafeTextView tvPhoneNum;
        @BindView(R.id.tv_driver_certified)
        SafeTextView tvDriverCertified;
        @BindView(R.id.tv_plate_num)
        SafeTextView tvPlateNum;
        @BindView(R.id.tv_car_certified)
        SafeTextView tvCarCertified;
        @BindView(R.id.tv_amount)
        SafeTextView tvAmount;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.tv_unit_name)
        TextView tvUnitName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
