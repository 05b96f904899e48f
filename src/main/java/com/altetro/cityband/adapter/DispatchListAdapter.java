/*
 * Shows dispatch orders waiting to be accepted, with each row's mode label, load and unload
 * addresses, fee, unit, company and amount. Refuse and accept taps are not handled here. Instead
 * each posts a DispatchesEvent on the default EventBus carrying the record id and 0 or 1, so a
 * registered subscriber makes the request. The detail area opens OrderDetailsActivity with the id
 * and type 1. refresh only appends, so a caller that wants to start over must clear the list it
 * passed in.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.OrderDetailsActivity;
import com.altetro.cityband.bean.DispatchesBean;
import com.altetro.cityband.bean.event.DispatchesEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 派单列表adapter：拒单/接单经 DispatchesEvent 交给 DispatchFragment，点条目看派单详情
 */
public class DispatchListAdapter extends RecyclerView.Adapter<DispatchListAdapter.ViewHolder> {

    private List<DispatchesBean.GrabDate.Record> mList;
    private Context mContext;

    public DispatchListAdapter(List<DispatchesBean.GrabDate.Record> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispatch_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DispatchesBean.GrabDate.Record record = mList.get(position);
        // Addresses are province, city, district and street joined with no separators.
        String start = record.getLoadProName() + record.getLoadCityName() + record.getLoadDistName() + record.getLoadAddress();
        String stop = record.getUnLoadProName() + record.getUnLoadCityName() + record.getUnloadDistName() + record.getUnloadAddress();
        String mode;
        // Trade mode decides which end is shown. Mode 2 blanks the unload address, mode 3 blanks
        // the load address, and any code outside 1 to 3 blanks both and shows 未知.
        switch (record.getTradeMode()) {
            case 1:
                mode = "普通模式";
                break;
            case 2:
                mode = "自卸模式";
                stop = "——";
                break;
            case 3:
                mode = "回填模式";
                start = "——";
                break;
            default:
                mode = "未知";
                start = "——";
                stop = "——";
        }
        holder.orderId.showText(record.getDispatchNum());
        holder.orderMode.showText(mode);
        // The status text is the same for every row.
        holder.orderType.showText("待接单");
        holder.stvItemTime.showText(record.getCreatedAt());
        // The fee and, further down, the dispatch amount are both formatted to 2 decimal places.
        holder.stvItemMoney.showText(CommonUtil.formatFloatNumber(record.getTransFee(), 2));
        holder.stvItemUnit.showText("元/" + record.getAmountUnitName());
        holder.stvItemCompany.showText(record.getCompanyName());
        holder.stvStart.showText(start);
        holder.stvStop.showText(stop);
        holder.stvDispatch.showText(CommonUtil.formatFloatNumber(record.getDispatchAmount(), 2));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 追加一页数据
     */
    public void refresh(List<DispatchesBean.GrabDate.Record> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SafeTextView orderId, orderMode, orderType, stvItemTime, stvItemMoney, stvItemUnit, stvItemCompany, stvStart, stvStop, stvDispatch;

        public ViewHolder(View v) {
            super(v);
            orderId = v.findViewById(R.id.order_id);
            orderMode = v.findViewById(R.id.order_mode);
            orderType = v.findViewById(R.id.order_type);
            stvItemTime = v.findViewById(R.id.stv_item_time);
            stvItemMoney = v.findViewById(R.id.stv_item_money);
            stvItemUnit = v.findViewById(R.id.stv_item_unit);
            stvItemCompany = v.findViewById(R.id.stv_item_company);
            stvStart = v.findViewById(R.id.stv_start);
            stvStop = v.findViewById(R.id.stv_stop);
            stvDispatch = v.findViewById(R.id.stv_dispatch);
            // Listeners are set once per holder and read getAdapterPosition at tap time, so a
            // recycled holder acts on the record it currently shows.
            v.findViewById(R.id.rl_detail).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("goodsId", mList.get(getAdapterPosition()).getId());
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            });
            v.findViewById(R.id.btn_refused).setOnClickListener(view -> post(0));
            v.findViewById(R.id.btn_confirm).setOnClickListener(view -> post(1));
        }

        /**
         * The double-click guard drops a quick second tap, so one press posts one event; 0 comes
         * from the refuse button and 1 from the confirm button.
         */
        private void post(int btnType) {
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            EventBus.getDefault().post(new DispatchesEvent(mList.get(getAdapterPosition()).getId(), btnType));
        }
    }
}
