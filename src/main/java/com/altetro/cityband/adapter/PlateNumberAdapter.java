/*
 * Lists plate-colour choices, each showing its colour image and a check mark when that item is
 * selected. A tap reports only the adapter position to OnColorItemClickListener; the adapter never
 * changes selection itself. The caller updates each bean's isSelected and then calls refresh or
 * notifies the adapter so the check marks are redrawn.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.bean.ColorItemBean;

import java.util.ArrayList;
import java.util.List;

public class PlateNumberAdapter extends RecyclerView.Adapter<PlateNumberAdapter.ViewHolder> {

    private List<ColorItemBean> colorList = new ArrayList<>();
    private Context mContext;

    private OnColorItemClickListener onColorItemClickListener;

    public PlateNumberAdapter(List<ColorItemBean> colorList, Context context) {
        this.colorList = colorList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_platenumber_color, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder at creation rather than on every bind. It reads
        // the position at tap time, so it follows the holder when the holder is recycled.
        holder.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can be RecyclerView.NO_POSITION (-1) while the layout is updating, and it
                // is passed to the listener unchanged.
                int position = holder.getAdapterPosition();
                // setOnColorItemClickListener must be called before the first tap, because this
                // call has no null check.
                onColorItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ColorItemBean colorItemBean = colorList.get(position);
        holder.iv_plate_number.setImageResource(colorItemBean.getImage());
        if (colorItemBean.isSelected()) {
            holder.iv_right.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so selected and unselected rows have the
            // same layout.
            holder.iv_right.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_right;
        ImageView iv_plate_number;
        View colorView;

        public ViewHolder(View view) {
            super(view);
            // The whole item view is the click target, not just the images.
            colorView = view;
            iv_right = view.findViewById(R.id.iv_right);
            iv_plate_number = view.findViewById(R.id.iv_plate_number);
        }
    }

    public void setOnColorItemClickListener(OnColorItemClickListener onColorItemClickListener) {
        this.onColorItemClickListener = onColorItemClickListener;
    }

    public interface OnColorItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the list reference. Which row is checked comes only from each item's isSelected.
     */
    public void refresh(List<ColorItemBean> colorList) {
        this.colorList = colorList;
        notifyDataSetChanged();
    }
}
