/*
 * Shows the driver's cars in a RecyclerView, one row per record, with a plate-colour image, plate
 * number, audit status, owner name and a size and load summary. onBindViewHolder chooses whether
 * the edit button and the details icon are visible from the audit status and from whether the
 * stored driverId equals the car's ownerId. Taps reach ViewHolder.onViewClicked: delete goes to
 * the registered OnItemClickListener, edit opens CarAuthenticationActivity, and the row opens
 * CarDetailsActivity except for status 1. add appends records and refresh replaces the contents in
 * place.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.CarAuthenticationActivity;
import com.altetro.cityband.activity.CarDetailsActivity;
import com.altetro.cityband.bean.MyCarListBean;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.List;

public class MyCarListAdapter extends RecyclerView.Adapter<MyCarListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so add and refresh mutate
     * the caller's list object.
     */
    private List<MyCarListBean.MyCarListData.Record> carList = new ArrayList<>();

    private final String driverId;

    public OnItemClickListener onItemClickListener;

    public MyCarListAdapter(Context context, List<MyCarListBean.MyCarListData.Record> carList) {
        this.mContext = context;
        this.carList = carList;
        // Read once from shared preferences under "driverId"; rows are compared with this value,
        // so a later change to the stored id is not seen by this adapter.
        driverId = SharePreferenceUtils.getString(mContext, "driverId");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyCarListBean.MyCarListData.Record carItem = carList.get(position);

        // Status values other than 1–4 match no case, so the row keeps whatever visibility a
        // recycled holder last had.
        switch (carItem.getAuditStatus()) {
            // Status 1 makes the details icon INVISIBLE, which keeps its space; onViewClicked also
            // ignores row taps for this status.
            case 1:
                //编辑按钮仅对本人的车辆显示
                if (!StringUtil.isEmpty(driverId) && driverId.equals(carItem.getOwnerId())) {
                    holder.btnEdit.setVisibility(View.VISIBLE);
                    holder.ivDetails.setVisibility(View.INVISIBLE);
                } else {
                    holder.btnEdit.setVisibility(View.GONE);
                    holder.ivDetails.setVisibility(View.INVISIBLE);
                }
                break;
            // Statuses 2 and 3 behave the same: the details icon is shown and the edit button is
            // hidden for everyone.
            case 2:
                holder.ivDetails.setVisibility(View.VISIBLE);
                holder.btnEdit.setVisibility(View.GONE);
                break;
            case 3:
                holder.ivDetails.setVisibility(View.VISIBLE);
                holder.btnEdit.setVisibility(View.GONE);
                break;
            // Status 4 shows the details icon, and the edit button only when the car belongs to
            // the current driver.
            case 4:
                if (!StringUtil.isEmpty(driverId) && driverId.equals(carItem.getOwnerId())) {
                    holder.btnEdit.setVisibility(View.VISIBLE);
                    holder.ivDetails.setVisibility(View.VISIBLE);
                } else {
                    holder.btnEdit.setVisibility(View.GONE);
                    holder.ivDetails.setVisibility(View.VISIBLE);
                }
                break;
        }
        //绑定车牌
        switch (carItem.getPlateColor()) {
            case 1:
                //蓝色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_blue);
                break;
            case 2:
                //黄色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_yellow);
                break;
            case 3:
                //黑色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_black);
                break;
            case 4:
                //绿色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_green);
                break;
            case 5:
                //黄绿色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_yellow_green);
                break;
            case 6:
                //白色
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_white);
                break;
            case 7:
                //其他
                holder.ivPlateNumber.setImageResource(R.mipmap.icon_card_other);
                break;
        }
        holder.stvPlateNumber.showText(carItem.getPlateNumber());
        holder.carviewAuditStatus.setType(carItem.getAuditStatus());
        holder.stvOwnerName.showText(carItem.getOwnerName());
        // Example: length 4.2, width 1.8, height 1.9 and load 1.5 produce
        // "4.20m*1.80m*1.90m/1.50吨".
        holder.stvCarInformation.showText(formatFloatNumber(carItem.getCarLength(), 2) + "m" + "*" + formatFloatNumber(carItem.getCarWidth(), 2) +
                "m" + "*" + formatFloatNumber(carItem.getCarHeight(), 2) + "m" + "/" + formatFloatNumber(carItem.getLoadWeight(), 2) + "吨");
    }


    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Inserts after the current last row. With 10 rows and 5 new records, rows 10–14 are announced
     * as inserted, so existing rows are not rebound.
     */
    public void add(List<MyCarListBean.MyCarListData.Record> carList) {
        int index = this.carList.size();
        this.carList.addAll(index, carList);
        notifyItemRangeInserted(index, carList.size());
    }

    public void refresh(List<MyCarListBean.MyCarListData.Record> carList) {
        // removeAll with the list itself empties it in place, keeping the same list object before
        // the new records are copied in.
        this.carList.removeAll(this.carList);
        this.carList.addAll(carList);
        notifyDataSetChanged();
    }

    /**
     * The delete callback receives the record's businessId first and its id second.
     */
    public interface OnItemClickListener {
        void onDeleteBtn(String id, String carId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //车牌
        @BindView(R.id.iv_plateNumber)
        ImageView ivPlateNumber;
        //车牌号
        @BindView(R.id.stv_plateNumber)
        SafeTextView stvPlateNumber;
        //审核状态
        @BindView(R.id.carview_auditStatus)
        CarView carviewAuditStatus;
        //货主
        @BindView(R.id.stv_OwnerName)
        SafeTextView stvOwnerName;
        //车辆信息
        @BindView(R.id.stv_car_information)
        SafeTextView stvCarInformation;
        //删除
        @BindView(R.id.btn_delete)
        Button btnDelete;
        //编辑
        @BindView(R.id.btn_edit)
        Button btnEdit;
        //查看详情
        @BindView(R.id.iv_details)
        ImageView ivDetails;
        @BindView(R.id.rl_car_details)
        RelativeLayout rlCarDetails;

        public ViewHolder(View view) {
            super(view);
            // Runs the view binding above: it fills this holder's fields and wires the three click
            // targets.
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves all three ids; the switch below tells them apart by the tapped view's
         * id.
         */
        @OnClick({R.id.btn_delete, R.id.btn_edit, R.id.rl_car_details})
        public void onViewClicked(View view) {
            // NO_POSITION occurs while the holder is being removed or the data has changed with
            // the layout still pending; returning avoids carList.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // ViewHolder is an inner class, so it reads the adapter's current carList and mContext
            // directly.
            MyCarListBean.MyCarListData.Record carItem = carList.get(position);
            switch (view.getId()) {
                case R.id.btn_delete:
                    //删除
                    onItemClickListener.onDeleteBtn(carItem.getBusinessId(), carItem.getId());
                    break;
                case R.id.btn_edit:
                    //编辑
                    Intent intent = new Intent(mContext, CarAuthenticationActivity.class);
                    intent.putExtra("carId", carItem.getId());
                    intent.putExtra("edit", "edit");
                    mContext.startActivity(intent);
                    break;
                case R.id.rl_car_details:
                    //查看详情
                    if (carItem.getAuditStatus() != 1) {
                        Intent intent1 = new Intent(mContext, CarDetailsActivity.class);
                        intent1.putExtra("carId", carItem.getId());
                        intent1.putExtra("fromType",0);
                        mContext.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the pattern "%.2f" for len 2; the result is rounded half-up, so 3.456 gives "3.46".
     */
    public static String formatFloatNumber(double value, int len) {
        return String.format("%." + len + "f", value);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
