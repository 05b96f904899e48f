/*
 * Shows grab-order records in a RecyclerView and turns row taps into actions. onBindViewHolder
 * maps each record's trade mode and goods status to labels, chooses which addresses to show, and
 * formats the fee and remaining amount to two decimals. The holder, bound through ButterKnife,
 * opens OrderDetailsActivity with the goods id and the static type on a detail tap, and posts a
 * GrabAmountEvent on the default EventBus on a grab tap. Both handlers read the record at the
 * holder's current adapter position, so they follow appends made by refresh.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.OrderDetailsActivity;
import com.altetro.cityband.bean.GrabOrderBean;
import com.altetro.cityband.bean.event.GrabAmountEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 抢单列表adapter
 */
public class GrabOrderListAdapter extends RecyclerView.Adapter<GrabOrderListAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is held by reference: refresh adds to that same
     * list in place, so the caller sees the new records too.
     */
    private List<GrabOrderBean.GrabDate.Record> mOrderList = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance of this adapter; it is sent as the "type"
     * extra when the detail screen opens.
     */
    private static int type;
    private Context mContext;

    public GrabOrderListAdapter(Context mContext, List<GrabOrderBean.GrabDate.Record> orderList) {
        this.mOrderList = orderList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GrabOrderBean.GrabDate.Record order = mOrderList.get(position);
        holder.orderId.showText(order.getGoodsNum());

        String typeText = "";
        // Trade mode decides which addresses appear: 1 shows both, 2 only the loading address, 3
        // only the unloading one, and any other value shows dashes in both; e.g. mode 3 gives
        // "回填模式" with "——" as the start.
        switch (order.getTradeMode()) {
            case 1:
                typeText = "普通模式";
                // Province, city, district and street are joined with no separator; a null part is
                // written as the text "null" by string concatenation.
                holder.stvStart.showText(order.getLoadProName() + order.getLoadCityName() + order.getLoadDistName() + order.getLoadAddress());
                holder.stvStop.showText(order.getUnLoadProName() + order.getUnLoadCityName() + order.getUnloadDistName() + order.getUnloadAddress());
                break;
            case 2:
                typeText = "自卸模式";
                holder.stvStart.showText(order.getLoadProName() + order.getLoadCityName() + order.getLoadDistName() + order.getLoadAddress());
                holder.stvStop.showText("——");
                break;
            case 3:
                typeText = "回填模式";
                holder.stvStart.showText("——");
                holder.stvStop.showText(order.getUnLoadProName() + order.getUnLoadCityName() + order.getUnloadDistName() + order.getUnloadAddress());
                break;
            default:
                typeText = "未知";
                holder.stvStart.showText("——");
                holder.stvStop.showText("——");
        }
        holder.orderMode.showText(typeText);
        // typeText is reused here for the goods status label, after the mode label has already
        // been shown. The layout's plain style is set first, so a reused row keeps no earlier style.
        holder.orderType.setBackgroundResource(0);
        holder.orderType.setTextColor(Color.parseColor("#FF696B6D"));
        switch (order.getGoodStatus()) {//物品状态 0未调度 1调度中 2已调度 3已撤单 4已完成
            case 0:
                typeText = "未调度";
                holder.orderType.setBackgroundResource(R.drawable.goods_card_type_bg);
                holder.orderType.setTextColor(Color.parseColor("#FF696B6D"));
                break;
            case 1:
                typeText = "调度中";
                holder.orderType.setBackgroundResource(R.drawable.goods_card_type_dispatch_bg);
                holder.orderType.setTextColor(Color.parseColor("#FF3C74F8"));
                break;
            case 2:
                typeText = "已调度";
                break;
            case 3:
                typeText = "已撤单";
                break;
            case 4:
                typeText = "已完成";
                break;
            default:
                typeText = "未知";
         }
        // Only statuses 0 and 1 set a background and text colour; the others keep the plain style.
        holder.orderType.showText(typeText);

        holder.stvItemTime.showText(order.getCreatedAt());
        // Fee with two decimals, e.g. 12.5 becomes "12.50".
        holder.stvItemMoney.showText(formatFloatNumber(order.getTransFee(),2));
        holder.stvItemUnit.showText("元/"+order.getAmountUnitName());
        holder.stvItemCompany.showText(order.getCompanyName());
        holder.stvDispatch.showText(formatFloatNumber(order.getLeftAmount(),2));//可调度数量
    }

    @Override
    public int getItemCount() {
        // The held list must not be null, otherwise this call throws.
        return mOrderList.size();
    }

    /**
     * Not static, so the click handlers read the adapter's current list, context and type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_id)
        SafeTextView orderId;
        @BindView(R.id.order_mode)
        SafeTextView orderMode;
        @BindView(R.id.order_type)
        SafeTextView orderType;
        @BindView(R.id.stv_item_time)
        SafeTextView stvItemTime;
        @BindView(R.id.stv_item_money)
        SafeTextView stvItemMoney;
        @BindView(R.id.stv_item_unit)
        SafeTextView stvItemUnit;
        @BindView(R.id.stv_item_company)
        SafeTextView stvItemCompany;
        @BindView(R.id.stv_start)
        SafeTextView stvStart;
        @BindView(R.id.stv_stop)
        SafeTextView stvStop;
        @BindView(R.id.stv_dispatch)
        SafeTextView stvDispatch;
        @BindView(R.id.btn_grab)
        Button btnGrab;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_detail)
        void onDetailClicked() {
            // NO_POSITION comes back while the holder is being removed or before a data change has
            // been laid out; without the check, get(-1) would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
            intent.putExtra("goodsId", mOrderList.get(position).getId());
            intent.putExtra("type", type);
            mContext.startActivity(intent);
        }

        @OnClick(R.id.btn_grab)
        void onGrabClicked() {
            // A second guard besides the binding's debouncing listener; a click that CommonUtil
            // reports as too fast is ignored.
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String goodsId = mOrderList.get(position).getId();
            // The adapter only announces the goods id on the default EventBus; whatever subscribes
            // to GrabAmountEvent does the grabbing.
            EventBus.getDefault().post(new GrabAmountEvent(goodsId));
        }
    }

    public void refresh(List<GrabOrderBean.GrabDate.Record> orderList){
        int curr = mOrderList.size();
        // Inserting at index size is a plain append; notifyDataSetChanged then rebinds every row,
        // not just the new range.
        mOrderList.addAll(curr,orderList);
        notifyDataSetChanged();
    }


    /**
     * Builds the pattern from len, e.g. len 2 gives "%.2f" and 3.14159 becomes "3.14"; the default
     * locale decides the decimal separator.
     */
    public static String formatFloatNumber(double value, int len) {
        return String.format("%." + len + "f", value);
    }

}
