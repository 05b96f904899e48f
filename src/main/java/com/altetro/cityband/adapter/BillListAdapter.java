/*
 * Shows waybill records as rows of a RecyclerView and sends row actions out of the list.
 * onCreateViewHolder inflates a row and the ViewHolder binds its views. onBindViewHolder then
 * fills the row from the record at its position: the trade mode picks which addresses show, type
 * picks the operation button's label and whether the action bar is visible, and stored login
 * values decide who sees the operation and reassignment buttons. Operation clicks reach the
 * ClickListener as a WayBillInfoEvent, while detail and reassignment clicks start activities
 * directly. refresh appends another page to the same list.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.bill.WayBillDetailActivity;
import com.altetro.cityband.activity.goods.ChooseCarActivity;
import com.altetro.cityband.bean.BillBean;
import com.altetro.cityband.bean.event.WayBillInfoEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.BillStateView;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ViewHolder> {


    /**
     * Replaced by the constructor argument, so the adapter works on the caller's list; refresh
     * adds to it, so it must be non-null and modifiable by then.
     */
    private List<BillBean.DataBean.RecordsBean> mBillList = new ArrayList<>();
    private Context mContext;
    /**
     * 1 labels the operation button for loading, 2 for unloading, and either value shows the
     * action bar; any other value hides it. It is also passed on to the detail screen.
     */
    private int type = 0;
    /**
     * May stay null, in which case operation clicks do nothing.
     */
    private ClickListener listener;

    /**
     * Leaves type at 0, so rows built by this adapter never show the action bar.
     */
    public BillListAdapter(Context mContext, List<BillBean.DataBean.RecordsBean> mBillList) {
        this.mBillList = mBillList;
        this.mContext = mContext;
    }

    public BillListAdapter(Context mContext, List<BillBean.DataBean.RecordsBean> mBillList, int type) {
        this.mBillList = mBillList;
        this.mContext = mContext;
        this.type = type;
    }


    @Override
    public BillListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_order, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BillListAdapter.ViewHolder holder, int position) {
        BillBean.DataBean.RecordsBean recordsBean = mBillList.get(position);

        holder.wayBillNum.setText(recordsBean.getWaybillNum());

        holder.wayBillStatus.setType(recordsBean.getWaybillStatus());
        holder.goodsNum.setText(recordsBean.getGoodsNum());
        String mode;
        // Example: trade mode 2 shows the load address and a dash for the unload address, while 3
        // does the reverse; an unknown value shows dashes for both.
        switch (recordsBean.getTradeMode()) {
            // 1 普通  2 自卸  3 回填
            case 1:
                mode = "普通模式";
                holder.stvStart.setText(recordsBean.getMyLoadAddress());
                holder.stvStop.setText(recordsBean.getMyUnloadAddress());

                break;
            case 2:
                mode = "自卸模式";
                holder.stvStart.setText(recordsBean.getMyLoadAddress());
                holder.stvStop.setText("——");
                break;
            case 3:
                mode = "回填模式";
                holder.stvStart.setText("——");
                holder.stvStop.setText(recordsBean.getMyUnloadAddress());
                break;
            default:
                mode = "未知";
                holder.stvStart.setText("——");
                holder.stvStop.setText("——");
                break;
        }
        holder.orderMode.setText(mode);
        holder.stvItemCompany.setText(recordsBean.getCompanyName());
        holder.tvInsertInfo.setMyText(recordsBean.getLoadTime());
        holder.tvRemoveInfo.setMyText(recordsBean.getUnloadTime());
        holder.tvCarNumbInfo.setMyText(recordsBean.getPlateNumber());
        holder.carStateInfo.setType(recordsBean.getCarStatus());
        // Set on every bind, so a recycled holder's button acts for its current row. The event
        // carries the record at the bound position and the button's current label, such as "装车"
        // when type is 1, and clicks that CommonUtil.isFastDoubleClick flags are dropped.
        holder.btnOperation.setOnClickListener(v -> {
            if (CommonUtil.isFastDoubleClick()) return;
            if (listener != null) {
                WayBillInfoEvent event = new WayBillInfoEvent(mBillList.get(position), holder.btnOperation.getText().toString());
                listener.click(event);
            }
        });
        if (type == 1) {
            holder.btnOperation.setText("装车");
        } else if (type == 2) {
            holder.btnOperation.setText("卸车");
        }

        // Both branches set visibility because recycled rows keep whatever the previous record
        // left.
        if (isSelfWayBill(mBillList.get(position).getDriverTel())) {
            holder.btnOperation.setVisibility(View.VISIBLE);
        } else {
            holder.btnOperation.setVisibility(View.GONE);
        }
        if (isLeader()) {
            holder.btnReassignment.setVisibility(View.VISIBLE);
        } else {
            holder.btnReassignment.setVisibility(View.GONE);
        }
        if (type == 1 || type == 2) {
            holder.llGrab.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.llGrab.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 是否为队长
     */
    private boolean isLeader() {
        // Both conditions are needed: a stored leader flag with a stored type of 1 still returns
        // false.
        return SharePreferenceUtils.getBoolean(mContext, "isLeader") && SharePreferenceUtils.getInt(mContext, "type") == 2;
    }


    private boolean isSelfWayBill(String driverTel) {
        // TextUtils.equals treats two nulls as equal, so a missing login name matches a record
        // with no driver phone.
        return TextUtils.equals(SharePreferenceUtils.getString(mContext, "loginName"), driverTel);
    }


    /**
     * Replaces any earlier listener; there is only one per adapter.
     */
    public void setBtnClickListener(ClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return mBillList == null ? 0 : mBillList.size();
    }


    /**
     * Non-static so that its click handlers can read the adapter's list, context and type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.way_bill_num)
        SafeTextView wayBillNum;
        @BindView(R.id.goods_num)
        SafeTextView goodsNum;
        @BindView(R.id.way_bill_status)
        BillStateView wayBillStatus;
        @BindView(R.id.order_mode)
        SafeTextView orderMode;
        @BindView(R.id.stv_item_company)
        SafeTextView stvItemCompany;
        @BindView(R.id.stv_start)
        NormalTextView stvStart;
        @BindView(R.id.stv_stop)
        NormalTextView stvStop;
        @BindView(R.id.tv_insert_info)
        NormalTextView tvInsertInfo;
        @BindView(R.id.tv_remove_info)
        NormalTextView tvRemoveInfo;
        @BindView(R.id.tv_car_numb_info)
        NormalTextView tvCarNumbInfo;
        @BindView(R.id.csv_car_state_info)
        CarStateView carStateInfo;
        @BindView(R.id.btn_operation)
        Button btnOperation;
        @BindView(R.id.btn_reassignment)
        Button btnReassignment;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.ll_grab)
        LinearLayout llGrab;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rl_detail)
        void onDetailClicked() {
            // NO_POSITION means the row is being removed or the data changed before layout ran, so
            // there is no record to open.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The detail screen receives the bill id under "billId" and the adapter's type under
            // "type".
            Intent intent = new Intent(mContext, WayBillDetailActivity.class);
            intent.putExtra("billId", mBillList.get(pos).getId());
            intent.putExtra("type", type);
            mContext.startActivity(intent);
        }


        @OnClick(R.id.btn_reassignment)
        void onReassignment() {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Opens car selection for this bill's id, with the "reassign" tag telling that screen
            // the purpose.
            Intent intent = new Intent(mContext, ChooseCarActivity.class);
            intent.putExtra("id", mBillList.get(pos).getId());
            intent.putExtra("tag", "reassign");
            mContext.startActivity(intent);

        }

        @OnClick(R.id.btn_operation)
        void onGrabClicked() {


        }
    }

    /**
     * Callback for operation-button clicks, set through setBtnClickListener.
     */
    public interface ClickListener {
        void click(WayBillInfoEvent event);
    }

    /**
     * addAll at index size is the same as appending at the end. notifyDataSetChanged then rebinds
     * every row, not just the new ones, and a null list makes addAll throw.
     */
    public void refresh(List<BillBean.DataBean.RecordsBean> list) {
        int size = mBillList.size();
        mBillList.addAll(size, list);
        notifyDataSetChanged();
    }
}
