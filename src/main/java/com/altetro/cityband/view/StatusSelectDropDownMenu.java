/*
 * Builds the content view of a status filter dropdown. dropDownMenuView inflates a layout holding
 * a RecyclerView and fills it with one row per CarStatusBean, showing its name. A tap on a row
 * reports that row's adapter position to an OnCarItemClickListener. The listener is copied into
 * the adapter when the view is built, so setOnCarItemClickListener has to be called before
 * dropDownMenuView; setting it later does not reach an adapter that already exists.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.bean.CarStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Fragment_index筛选状态--下拉筛选Menu
 */
public class StatusSelectDropDownMenu {
    private Context mContext;
    private List<CarStatusBean> statusList;
    public OnCarItemClickListener onCarItemClickListener;

    public StatusSelectDropDownMenu(Context mContext, List<CarStatusBean> statusList) {
        this.mContext = mContext;
        this.statusList = statusList;
    }

    /**
     * 显示下拉筛选View ；
     */
    public View dropDownMenuView() {
        // Inflated with a null parent, so the root's XML layout params are not applied; the caller
        // decides where the returned view goes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dropdownmenu_status_select, null);
        RecyclerView rv_status = view.findViewById(R.id.rv_status);
        rv_status.setLayoutManager(new LinearLayoutManager(mContext));
        // Each call creates a fresh adapter that shares the same statusList reference and captures
        // whatever listener is set at this moment, which must be non-null because every tap calls
        // it.
        StatusListAdapter adapter = new StatusListAdapter(mContext, statusList, onCarItemClickListener);
        rv_status.setAdapter(adapter);
        return view;
    }

    /**
     * 审核状态点击事件
     */
    public void setOnCarItemClickListener(OnCarItemClickListener onCarItemClickListener) {
        this.onCarItemClickListener = onCarItemClickListener;
    }

    /**
     * 类描述：Fragment_index状态Adapter
     */
    class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.ViewHolder> {

        private Context mContext;
        private OnCarItemClickListener mListener;
        private List<CarStatusBean> statusList = new ArrayList<>();

        public StatusListAdapter(Context context, List<CarStatusBean> statusList, OnCarItemClickListener onCarItemClickListener) {
            this.mContext = context;
            this.statusList = statusList;
            this.mListener = onCarItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_dialog, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            // The click listener is attached once per holder, not on every bind, and reads the
            // position only when the tap happens, so a recycled holder reports the row it
            // currently shows. That position can be RecyclerView.NO_POSITION (-1) while the
            // adapter is updating, and it is passed on as is.
            viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    mListener.onItemClick(position);
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position indexes statusList directly, so rows appear in list order and the
            // reported position indexes the same list.
            CarStatusBean bean = statusList.get(position);
            holder.statusName.setText(bean.getName());
        }

        @Override
        public int getItemCount() {
            return statusList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            View statusView;
            SafeTextView statusName;

            public ViewHolder(View statusView) {
                super(statusView);
                this.statusView = statusView;
                statusName = statusView.findViewById(R.id.sfv_status_name);
            }
        }
    }

    public interface OnCarItemClickListener {
        void onItemClick(int position);
    }
}
