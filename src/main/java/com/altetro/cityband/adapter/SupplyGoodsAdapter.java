/*
 * Shows one supply-goods record per list row and routes taps on its action controls to an outside
 * listener. onBindHolder fills the row's text views from the record, then uses the record's
 * numeric goods status twice. The first time it colours the status label; the second time it
 * decides which action controls are visible and whether the scheduling row can be tapped. Each
 * tappable control carries the row position as its tag, which onClick reads back to tell the
 * listener which record was hit.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseRecyclerViewAdapter;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.interfaces.OnGoodsBtnClickListener;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class SupplyGoodsAdapter extends BaseRecyclerViewAdapter<SupplyPageBeanRtn.Record> {

    /**
     * Hands the context, the record list and the item layout id to the base adapter, which holds
     * the list as datas.
     */
    public SupplyGoodsAdapter(Context context, List<SupplyPageBeanRtn.Record> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new MyHolder(itemView);
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SupplyPageBeanRtn.Record mData = datas.get(position);
        MyHolder holder = (MyHolder) viewHolder;
        // The tag holds the adapter position at bind time; onClick casts it back to Integer, so it
        // has to be set before any tap can arrive.
        holder.btRevoke.setTag(position);
        holder.btSchedul.setTag(position);
        holder.llScheduling.setTag(position);
        // The adapter itself is the click listener for all three controls, so every tap on them
        // goes through onClick below.
        holder.btRevoke.setOnClickListener(this);
        holder.btSchedul.setOnClickListener(this);
        holder.llScheduling.setOnClickListener(this);

        //货源编号
        holder.tvGoodsNo.showText(mData.getGoodsNum());
        //货物类型
        holder.tvGoodsModel.showText(mData.getMode());
        //货物状态
        holder.tvGoodsType.showText(mData.getStatus());
        //按状态设置状态文字颜色和背景
        switch (mData.getGoodStatus()) {
            // Status codes 0 to 4 each get a text colour and a background, and 2 and 4 share the
            // same pair. Any other code matches no case, and the label keeps whatever the recycled
            // row last had.
            case 0:
                holder.tvGoodsType.setTextColor(0xff696b6d);
                holder.tvGoodsType.setBackgroundResource(R.drawable.goods_card_type_bg);
                break;
            case 1:
                holder.tvGoodsType.setTextColor(0xff3c74f8);
                holder.tvGoodsType.setBackgroundResource(R.drawable.shape_scheduling_bg);
                break;
            case 2:
                holder.tvGoodsType.setTextColor(0xff00ad5c);
                holder.tvGoodsType.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                break;
            case 3:
                holder.tvGoodsType.setTextColor(0xffff2a2a);
                holder.tvGoodsType.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                break;
            case 4:
                holder.tvGoodsType.setTextColor(0xff00ad5c);
                holder.tvGoodsType.setBackgroundResource(R.drawable.shape_has_schedul_bg);
        }

        //发单时间
        holder.tvDateTime.showText(mData.getCreatedAt());
        //单价
        holder.tvUnitPrice.showText(CommonUtil.formatFloatNumber(mData.getTransFee(), 2));
        //发单货运站
        holder.tvCompanyName.showText(mData.getCompanyName());
        //出发地
        holder.tvStartAddr.showText(mData.getStartAddr());
        //目的地
        holder.tvStopAddr.showText(mData.getEndAddr());
        //总运力
        holder.tvTotal.showText(CommonUtil.formatFloatNumber(mData.getTotalAmount(), 2));
        //已调度
        holder.tvHasSchedul.showText(CommonUtil.formatFloatNumber(mData.getAlreadyAmount(), 2));
        //待受理
        holder.tvWaitSure.showText(CommonUtil.formatFloatNumber(mData.getUnConfirmAmount(), 2));
        // Runs after the listeners were attached above. setOnClickListener marks a view clickable,
        // so the setClickable(false) for status 3 has to come later to take effect.
        switch (mData.getGoodStatus()){
            case 0:
            case 1:
                //撤回、调度按钮和调度列表都显示，调度列表可点击
                holder.llScheduling.setClickable(true);
                holder.btRevoke.setVisibility(View.VISIBLE);
                holder.btSchedul.setVisibility(View.VISIBLE);
                holder.tvSchedulList.setVisibility(View.VISIBLE);
                break;

            //只显示撤回和调度列表
            case 2:
                holder.llScheduling.setClickable(true);
                holder.btRevoke.setVisibility(View.VISIBLE);
                holder.btSchedul.setVisibility(View.GONE);
                holder.tvSchedulList.setVisibility(View.VISIBLE);
                break;

            //按钮和调度列表都隐藏，不可点击
            case 3:
                holder.llScheduling.setClickable(false);
                holder.btRevoke.setVisibility(View.GONE);
                holder.btSchedul.setVisibility(View.GONE);
                holder.tvSchedulList.setVisibility(View.GONE);
                break;

            //只显示调度列表
            case 4:
                holder.llScheduling.setClickable(true);
                holder.btRevoke.setVisibility(View.GONE);
                holder.btSchedul.setVisibility(View.GONE);
                holder.tvSchedulList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the fifteen views of one row; the fields are package-private so that the generated
     * binding class in this package can assign them.
     */
    public static final class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_no)
        SafeTextView tvGoodsNo;
        @BindView(R.id.tv_goods_model)
        SafeTextView tvGoodsModel;
        @BindView(R.id.tv_goods_type)
        SafeTextView tvGoodsType;
        @BindView(R.id.tv_date_time)
        SafeTextView tvDateTime;
        @BindView(R.id.tv_unit_price)
        SafeTextView tvUnitPrice;
        @BindView(R.id.tv_company_name)
        SafeTextView tvCompanyName;
        @BindView(R.id.tv_start_addr)
        SafeTextView tvStartAddr;
        @BindView(R.id.tv_stop_addr)
        SafeTextView tvStopAddr;
        @BindView(R.id.ll_scheduling)
        LinearLayout llScheduling;
        @BindView(R.id.tv_total)
        SafeTextView tvTotal;
        @BindView(R.id.tv_has_schedul)
        SafeTextView tvHasSchedul;
        @BindView(R.id.tv_wait_sure)
        SafeTextView tvWaitSure;
        @BindView(R.id.btn_revoke)
        Button btRevoke;
        @BindView(R.id.btn_schedul)
        Button btSchedul;
        @BindView(R.id.tv_schedul_list)
        TextView tvSchedulList;

        public MyHolder(View view) {
            super(view);
            // ButterKnife.bind locates SupplyGoodsAdapter$MyHolder_ViewBinding, whose constructor
            // fills these fields from view.
            ButterKnife.bind(this, view);
        }
    }

    //接受外部传来的按钮点击监听器
    private OnGoodsBtnClickListener listener;

    /**
     * Replacing the listener, or passing null, takes effect on the next tap, since onClick reads
     * the field each time.
     */
    public void setOnBtnClickListener(OnGoodsBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        //按钮和调度列表的点击交给监听器，其余走默认的点击处理
        if (listener != null && (v.getId() == R.id.btn_revoke || v.getId() == R.id.btn_schedul || v.getId() == R.id.ll_scheduling)) {
            // Example: a tap on the revoke button of the third row reaches the listener as (v, 2),
            // and v's id tells which control it was.
            listener.onBtnClickListener(v, (Integer) v.getTag());
        } else {
            super.onClick(v);
        }
    }

}
