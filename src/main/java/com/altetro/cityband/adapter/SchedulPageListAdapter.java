/*
 * Shows supply records as selectable rows with a dispatch number, goods number with a mode label,
 * fee, dispatch time, remaining amount, and start and end addresses. The base adapter supplies
 * datas and calls onCreateHolder and onBindHolder. For each row, onBindHolder resets the shared
 * tradeMode field, lets bindTradeMode set it and the addresses from the record's trade mode, and
 * then shows it next to the goods number. Because tradeMode is shared adapter state, bindTradeMode
 * has to run before the goods number text is set.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.interfaces.OnGoodsBtnClickListener;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class SchedulPageListAdapter extends BaseRecyclerViewAdapter<SupplyPageBeanRtn.Record> {
    private OnGoodsBtnClickListener listener;
    /**
     * Holds only the mode label of the row being bound. bindTradeMode writes it and onBindHolder
     * reads it right after.
     */
    String tradeMode = "";

    public SchedulPageListAdapter(Context mContext, List<SupplyPageBeanRtn.Record> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        SupplyPageBeanRtn.Record item = datas.get(position);
        MyHolder myHolder = ((MyHolder) holder);
        // Reset before each bind so a label from the previous row cannot carry over. bindTradeMode
        // then overwrites it in every branch.
        tradeMode = "";
        // The selection mark follows the record's flag, so a reused holder shows the current row's
        // state.
        myHolder.ivChooseState.setSelected(item.isSelected());

        // Must run before tvGoodsNumAndState is filled, since that line reads the tradeMode it
        // writes.
        bindTradeMode(item, myHolder);

        myHolder.tvDdNumb.showText(item.getDispatchNum());
        myHolder.tvGoodsNumAndState.showText(item.getGoodsNum(), tradeMode);
        // String concatenation turns the fee and the remaining amount below into text for
        // showText.
        myHolder.tvMoney.showText(item.getTransFee() + "");
        myHolder.tvItemTime.showText(item.getDispatchTime());
        myHolder.tvSchedulingNumb.showText(item.getLeftAmount() + "");
    }

    /**
     * Chooses a mode label and which addresses to show from the record's trade mode: mode 1 shows
     * both addresses, mode 2 only the start, mode 3 only the end, and a hidden address is shown as
     * "——". Every label begins with a space. Example: mode 2 sets tvStartAddress to getStartAddr()
     * and tvStopAddress to "——".
     */
    private void bindTradeMode(SupplyPageBeanRtn.Record record, MyHolder holder) {
        switch (record.getTradeMode()) {
            case 1:
                tradeMode = " 普通模式";
                holder.tvStartAddress.setText(record.getStartAddr());
                holder.tvStopAddress.setText(record.getEndAddr());
                break;
            case 2:
                tradeMode = " 自卸模式";
                holder.tvStartAddress.setText(record.getStartAddr());
                holder.tvStopAddress.setText("——");
                break;
            case 3:
                tradeMode = " 回填模式";
                holder.tvStartAddress.setText("——");
                holder.tvStopAddress.setText(record.getEndAddr());
                break;
            // Any mode other than 1, 2 or 3, including 0 or negative values, hides both addresses
            // and sets the fallback label.
            default:
                tradeMode = " 未知";
                holder.tvStartAddress.setText("——");
                holder.tvStopAddress.setText("——");
                break;
        }
    }

    public void setOnBtnClickListener(OnGoodsBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_driver) {
            if (listener != null) {
                listener.onBtnClickListener(view, (Integer) view.getTag());
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Holds the views of one supply row; ButterKnife.bind fills the annotated fields from the row
     * view.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_choose_state)
        ImageView ivChooseState;
        @BindView(R.id.dd_num)
        SafeTextView tvDdNumb;
        @BindView(R.id.way_bill_num)
        SafeTextView tvGoodsNumAndState;
        @BindView(R.id.tv_money)
        SafeTextView tvMoney;
        @BindView(R.id.stv_item_time)
        SafeTextView tvItemTime;
        @BindView(R.id.stv_start)
        NormalTextView tvStartAddress;
        @BindView(R.id.stv_stop)
        NormalTextView tvStopAddress;
        @BindView(R.id.tv_scheduling_numb)
        SafeTextView tvSchedulingNumb;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
