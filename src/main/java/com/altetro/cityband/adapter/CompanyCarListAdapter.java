/*
 * Shows company cars, with the plate colour image, plate number, audit status, owner and a size
 * and load summary in each row. The adapter keeps and changes the list passed in: add appends a
 * page, and refresh replaces all contents. Tapping a row opens CompanyCarDetailsActivity with the
 * car's id, except for cars whose audit status is 1, which also have their details arrow hidden.
 */
package com.altetro.cityband.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.CompanyCarDetailsActivity;
import com.altetro.cityband.activity.CompanyCarListActivity;
import com.altetro.cityband.bean.MyCarListBean;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

/**
 * 企业车辆列表，点击查看车辆详情
 */
public class CompanyCarListAdapter extends RecyclerView.Adapter<CompanyCarListAdapter.ViewHolder> {

    /**
     * Indexed by plate colour code minus one, in the same 1 to 7 order that AddCarActivity offers,
     * so code 3 picks the black image.
     */
    private static final int[] PLATE_IMAGES = {R.mipmap.icon_card_blue, R.mipmap.icon_card_yellow, R.mipmap.icon_card_black,
            R.mipmap.icon_card_green, R.mipmap.icon_card_yellow_green, R.mipmap.icon_card_white, R.mipmap.icon_card_other};
    private CompanyCarListActivity mContext;
    private List<MyCarListBean.MyCarListData.Record> carList;

    public CompanyCarListAdapter(CompanyCarListActivity context, List<MyCarListBean.MyCarListData.Record> carList) {
        this.mContext = context;
        this.carList = carList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_car_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per created view; the position is read at tap time, so it stays correct after
        // inserts.
        view.setOnClickListener(v -> {
            MyCarListBean.MyCarListData.Record carItem = carList.get(holder.getAdapterPosition());
            //未认证的车辆没有详情
            if (carItem.getAuditStatus() != 1) {
                Intent intent = new Intent(mContext, CompanyCarDetailsActivity.class);
                intent.putExtra("carId", carItem.getId());
                mContext.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyCarListBean.MyCarListData.Record carItem = carList.get(position);
        int plateColor = carItem.getPlateColor();
        // Codes outside 1 to 7 skip setting the image, which keeps the index inside the array.
        if (plateColor >= 1 && plateColor <= PLATE_IMAGES.length) {
            holder.ivPlateNumber.setImageResource(PLATE_IMAGES[plateColor - 1]);
        }
        // INVISIBLE keeps the arrow's space, so rows line up whether or not details are available.
        holder.ivDetails.setVisibility(carItem.getAuditStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.stvPlateNumber.showText(carItem.getPlateNumber());
        holder.carviewAuditStatus.setType(carItem.getAuditStatus());
        holder.stvOwnerName.showText(carItem.getOwnerName());
        // Joined as length m*width m*height m/load 吨, with each number formatted to 2 places.
        holder.stvCarInformation.showText(MyCarListAdapter.formatFloatNumber(carItem.getCarLength(), 2) + "m*"
                + MyCarListAdapter.formatFloatNumber(carItem.getCarWidth(), 2) + "m*"
                + MyCarListAdapter.formatFloatNumber(carItem.getCarHeight(), 2) + "m/"
                + MyCarListAdapter.formatFloatNumber(carItem.getLoadWeight(), 2) + "吨");
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Notifies only the inserted range, starting at the old size; for example, 20 rows plus 10 new
     * ones notifies positions 20 to 29.
     */
    public void add(List<MyCarListBean.MyCarListData.Record> carList) {
        int index = this.carList.size();
        this.carList.addAll(carList);
        notifyItemRangeInserted(index, carList.size());
    }

    /**
     * Copies into the held list instead of replacing it, so the list given to the constructor
     * changes too.
     */
    public void refresh(List<MyCarListBean.MyCarListData.Record> carList) {
        this.carList.clear();
        this.carList.addAll(carList);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlateNumber;
        ImageView ivDetails;
        SafeTextView stvPlateNumber;
        SafeTextView stvOwnerName;
        SafeTextView stvCarInformation;
        CarView carviewAuditStatus;

        ViewHolder(View view) {
            super(view);
            ivPlateNumber = view.findViewById(R.id.iv_plateNumber);
            ivDetails = view.findViewById(R.id.iv_details);
            stvPlateNumber = view.findViewById(R.id.stv_plateNumber);
            stvOwnerName = view.findViewById(R.id.stv_OwnerName);
            stvCarInformation = view.findViewById(R.id.stv_car_information);
            carviewAuditStatus = view.findViewById(R.id.carview_auditStatus);
        }
    }
}
