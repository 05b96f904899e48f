/*
 * Shows one waybill record per list row and sends taps on its two action buttons to an outside
 * listener. onBindHolder fills the row from the record and resets the action area to fully
 * visible. It then lets the waybill status hide parts of that area and label the main button. Both
 * buttons carry the row position as their tag, which onClick hands to the listener together with
 * the tapped view.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.WaybillListBeanRtn;
import com.altetro.cityband.interfaces.OnGoodsBtnClickListener;
import com.altetro.cityband.view.BillStateView;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class WaybillListAdapter extends BaseRecyclerViewAdapter<WaybillListBeanRtn.Record> {

    //构造器
    public WaybillListAdapter(Context context, List<WaybillListBeanRtn.Record> datas, int layoutId) {
        // The base adapter keeps the list as datas and inflates layoutId for each row.
        super(context, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new MyHolder(itemView);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WaybillListBeanRtn.Record record = datas.get(position);
        MyHolder holder = (MyHolder) viewHolder;

        // Tags are set on every bind because recycled holders move between positions; onClick
        // unboxes them with an int cast.
        holder.btnMain.setTag(position);
        holder.btnDeputy.setTag(position);

        //设置静态数据
        holder.wayBillNum.showText(record.getWaybillNum());//运单编号
        holder.wayBillStatus.setType(record.getWaybillStatus());//运单状态
        holder.goodsNum.showText(record.getGoodsNum());//货源编号
        holder.stvStart.showText(record.getStartAddr());//始发地
        holder.stvStop.showText(record.getEndAddr());//目的地
        holder.orderMode.showText(record.getMode());//商品类型
        holder.stvItemCompany.showText(record.getCompanyName());//发单公司
        holder.tvInsertInfo.showText(record.getLoadTime());//装货时间
        holder.tvRemoveInfo.showText(record.getUnloadTime());//卸货时间
        holder.tvCarNumbInfo.showText(record.getPlateNumber());//车牌号
        holder.carStateInfo.setType(record.getCarStatus());//车源状态

        //1 主按钮【改派】，副按钮显示
        //2 主按钮【改派】
        //3 无按钮，底部线隐藏
        //4 主按钮【验收】
        //5 主按钮【评价】
        //6 无按钮，底部线隐藏
        //一个view通过显示隐藏来做
        holder.lineBottom.setVisibility(View.VISIBLE);
        // These resets undo whatever a recycled row's previous status hid. Without them, a row
        // reused from status 3 would show no buttons even at status 1.
        holder.llGrab.setVisibility(View.VISIBLE);
        holder.btnDeputy.setVisibility(View.VISIBLE);
        holder.btnMain.setVisibility(View.VISIBLE);

        // Example: status 2 keeps the line and the button row, hides the secondary button and
        // labels the main one 改派. Any status outside 1 to 6 keeps all four views visible, and the
        // main button keeps its last text.
        switch (record.getWaybillStatus()) {
            case 1: {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.llGrab.setVisibility(View.VISIBLE);
                holder.btnDeputy.setVisibility(View.VISIBLE);
                holder.btnMain.setVisibility(View.VISIBLE);
                holder.btnMain.setText("改派");
                break;
            }
            case 2: {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.llGrab.setVisibility(View.VISIBLE);
                holder.btnDeputy.setVisibility(View.GONE);
                holder.btnMain.setVisibility(View.VISIBLE);
                holder.btnMain.setText("改派");
                break;
            }
            case 3:
            // Statuses 3 and 6 hide the line and the whole button row, but leave each button's
            // visibility and text as they were reset above.
            case 6: {
                holder.lineBottom.setVisibility(View.GONE);
                holder.llGrab.setVisibility(View.GONE);
                break;
            }
            case 4: {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.llGrab.setVisibility(View.VISIBLE);
                holder.btnDeputy.setVisibility(View.GONE);
                holder.btnMain.setVisibility(View.VISIBLE);
                holder.btnMain.setText("验收");
                break;
            }
            case 5: {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.llGrab.setVisibility(View.VISIBLE);
                holder.btnDeputy.setVisibility(View.GONE);
                holder.btnMain.setVisibility(View.VISIBLE);
                holder.btnMain.setText("评价");
                break;
            }
        }

        // Both buttons are routed to onClick on every bind, whatever their visibility.
        holder.btnMain.setOnClickListener(this);
        holder.btnDeputy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on the two buttons never reach the base handler, and with no listener set they are
        // dropped. Taps on other views go to super.onClick.
        if (v.getId() == R.id.btn_main || v.getId() == R.id.btn_deputy) {
            if (listener != null) {
                listener.onBtnClickListener(v, (int) v.getTag());
            }
        }else
            super.onClick(v);
    }

    /**
     * Holds the fifteen row views; ButterKnife.bind in the constructor fills them through
     * WaybillListAdapter$MyHolder_ViewBinding.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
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
        SafeTextView stvStart;
        @BindView(R.id.stv_stop)
        SafeTextView stvStop;
        @BindView(R.id.tv_insert_info)
        SafeTextView tvInsertInfo;
        @BindView(R.id.tv_remove_info)
        SafeTextView tvRemoveInfo;
        @BindView(R.id.tv_car_numb_info)
        SafeTextView tvCarNumbInfo;
        //车辆状态
        @BindView(R.id.csv_car_state_info)
        CarStateView carStateInfo;
        @BindView(R.id.btn_deputy)
        Button btnDeputy;
        @BindView(R.id.btn_main)
        Button btnMain;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.ll_grab)
        LinearLayout llGrab;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //item 监听接口
    private OnGoodsBtnClickListener listener;

    public void setBtnClickListener(OnGoodsBtnClickListener listener) {
        this.listener = listener;
    }
}
