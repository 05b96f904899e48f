/*
 * Lists cars with their plate number and audit status for a dialog. A tapped row becomes a
 * ChooseCarEvent that is passed straight to the listener given at construction, not posted on a
 * bus. The list is held by reference, and refresh appends to it.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.bean.CarListBean;
import com.altetro.cityband.bean.event.ChooseCarEvent;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.ImageListDialog;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.List;

public class ImageListDialogAdapter extends RecyclerView.Adapter<ImageListDialogAdapter.ViewHolder> {

    private List<CarListBean.GrabDate.Record> list = new ArrayList<>();
    private Context mContext;
    /**
     * Called on every row click with no null check, so it must be non-null.
     */
    private ImageListDialog.OnClickImageListDialogListener mListener;

    public ImageListDialogAdapter(List<CarListBean.GrabDate.Record> list, Context context, ImageListDialog.OnClickImageListDialogListener listener) {
        this.list = list;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent's layout
        // parameters still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_imagelist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarListBean.GrabDate.Record car = list.get(position);
        holder.stvItemLicense.setText(car.getPlateNumber());

        holder.carviewItemType.setType(car.getAuditStatus());//显示认证状态

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stv_item_license)
        SafeTextView stvItemLicense;
        @BindView(R.id.carview_item_type)
        CarView carviewItemType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item)
        void onItemClicked() {
            int position = getAdapterPosition();
            // NO_POSITION is returned during removal or before a pending change is laid out; the
            // early return avoids get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CarListBean.GrabDate.Record record = list.get(position);
            // The event carries audit status, id and plate number, in that order, read from the
            // record at the position current when the click happens.
            ChooseCarEvent chooseCarEvent = new ChooseCarEvent(record.getAuditStatus(), record.getId(), record.getPlateNumber());
            mListener.onItemClick(chooseCarEvent);
        }
    }

    public void refresh(List<CarListBean.GrabDate.Record> carDataBeans) {
        int curr = list.size();
        // Appends at the end of the held list and rebinds every row.
        list.addAll(curr, carDataBeans);
        notifyDataSetChanged();
    }
}
