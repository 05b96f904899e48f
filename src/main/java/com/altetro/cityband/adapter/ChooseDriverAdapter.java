/*
 * Lists drivers as selectable rows, with each row showing a name, a phone number, a check mark and
 * a certification badge. The base adapter supplies the inflated view and the data list, and this
 * class only wraps the view in a MyHolder and fills it. onBindHolder reads the record at the row's
 * position, shows the check mark only when that record is selected, and hands the audit status to
 * setStatus to style the badge. Because rows are reused, every bind sets each view's state
 * explicitly.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.DriverListBeanRtn;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

/**
 * The selection flag lives on each Record, so the data list carries the selection state; this
 * adapter only displays it.
 */
public class ChooseDriverAdapter extends BaseRecyclerViewAdapter<DriverListBeanRtn.Record> {

    public ChooseDriverAdapter(Context context, List<DriverListBeanRtn.Record> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // datas comes from the base class and is indexed by the row's position.
        DriverListBeanRtn.Record record = datas.get(position);
        myHolder.tvDriverName.showText(record.getDriverName());
        myHolder.tvDriverTel.showText(record.getDriverTel());
        // Set in both directions so a reused row loses the check mark it showed for a previous
        // driver.
        myHolder.ivCheck.setVisibility(record.isSelected()?View.VISIBLE:View.GONE);
        setStatus(record.getAuditStatus(), myHolder.tvDriverCertified);
    }

    /**
     * Maps audit status 1 to 4 onto a text, colour and background. Any other value hides the badge,
     * and visibility is reset first so a reused row shows it again for the next driver.
     */
    private void setStatus(int authStatus, TextView tvDriverCertified) {
        tvDriverCertified.setVisibility(View.VISIBLE);
        switch (authStatus) {
            //未认证
            case 1:
                tvDriverCertified.setTextColor(0xFF696B6D);
                tvDriverCertified.setBackgroundResource(R.drawable.goods_card_type_bg);
                tvDriverCertified.setText("未认证");
                break;
            //审核中
            case 2:
                tvDriverCertified.setTextColor(0xFF3C74F8);
                tvDriverCertified.setBackgroundResource(R.drawable.shape_scheduling_bg);
                tvDriverCertified.setText("审核中");
                break;
            //已认证
            case 3:
                tvDriverCertified.setTextColor(0xFF00AD5C);
                tvDriverCertified.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                tvDriverCertified.setText("已认证");
                break;
            //认证失败
            case 4:
                tvDriverCertified.setTextColor(0xFFFF2A2A);
                tvDriverCertified.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                tvDriverCertified.setText("认证失败");
                break;
            default:
                tvDriverCertified.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter and all filling happens in
     * onBindHolder.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_driver_name)
        SafeTextView tvDriverName;
        @BindView(R.id.tv_driver_tel)
        SafeTextView tvDriverTel;
        @BindView(R.id.tv_driver_certified)
        SafeTextView tvDriverCertified;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view; it throws if any of the four views
            // is missing.
            ButterKnife.bind(this, itemView);
        }

    }
}
