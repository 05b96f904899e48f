/*
 * Bottom-anchored dialog that lists vehicle records in a pull-to-refresh RecyclerView. It never
 * fetches data itself: refresh, load-more, item taps and back taps all go to a caller-supplied
 * listener. The caller must set the listener and the list before the first show, because onCreate
 * hands both to the adapter and immediately triggers a refresh through the listener. Results come
 * back as CarListEvent posts on the EventBus, which the dialog receives only between show and
 * onStop. Each event ends the refresh or load-more animation and may toggle the empty view, while
 * new rows are pushed in through changeListDate.
 */
package com.altetro.cityband.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.ImageListDialogAdapter;
import com.altetro.cityband.bean.CarListBean;
import com.altetro.cityband.bean.event.CarListEvent;
import com.altetro.cityband.bean.event.ChooseCarEvent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageListDialog extends Dialog {

    /**
     * The adapter receives this reference in onCreate, so setList only has an effect if it is
     * called before the dialog is first created.
     */
    private List<CarListBean.GrabDate.Record> list = new ArrayList<>();

    /**
     * Stays null until onCreate runs, so changeListDate must not be called before the dialog has
     * been shown once.
     */
    private ImageListDialogAdapter adapter;

    @BindView(R.id.rv_truck_list)
    RecyclerView rvTruckList;
    @BindView(R.id.srl_view_carlist)
    SmartRefreshLayout srlViewCarlist;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.iv_dialog_back)
    ImageView ivDialogBack;
    /**
     * Must be set before the dialog is created, since the refresh, load-more and back paths call
     * it without a null check.
     */
    public OnClickImageListDialogListener onClickImageListDialogListener;

    public ImageListDialog(@NonNull Context context) {
        super(context, R.style.GrabDialog);
        setContentView(R.layout.dialog_image_list);
        // The one-argument bind searches the window's decor view, so it has to follow
        // setContentView or the required views would not be found.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This footer text is a static field, so assigning it here changes the no-more-data
        // caption for every ClassicsFooter in the app.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTruckList.setLayoutManager(layoutManager);
        // The listener reference is copied into the adapter now, so a listener assigned to the
        // dialog later is not seen by the adapter.
        adapter = new ImageListDialogAdapter(list, getContext(), onClickImageListDialogListener);
        rvTruckList.setAdapter(adapter);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decor.setDrawable(getContext().getDrawable(R.drawable.divider_line_bg));
        rvTruckList.addItemDecoration(decor);

        srlViewCarlist.setRefreshHeader(new ClassicsHeader(getContext()));
        srlViewCarlist.setRefreshFooter(new ClassicsFooter(getContext()));

        srlViewCarlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onClickImageListDialogListener.onListRefresh();
            }
        });
        srlViewCarlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onClickImageListDialogListener.onListLoadMore();
            }
        });
        // Starts the header animation and fires onRefresh, so the first page request reaches the
        // listener as soon as the dialog is created.
        srlViewCarlist.autoRefresh();
    }

    @Override
    public void show() {
        super.show();

        // Pins the window to the bottom at full screen width and clears the decor padding so the
        // content reaches both edges.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

        // EventBus throws if the same subscriber registers twice, and show can run again on a
        // dialog that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * isRefresh() true answers a refresh and false a load-more. On a refresh, zero rows swap the list
     * for the empty view. On a load-more, zero rows end paging with the no-more footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownClick(CarListEvent event) {
        if (event.isRefresh()) {
            // The refresh animation ends whatever the result, and only this page's row count
            // decides between the list and the empty view.
            srlViewCarlist.finishRefresh();
            if (event.getPageSize() > 0) {
                llNoMessage.setVisibility(View.GONE);
                rvTruckList.setVisibility(View.VISIBLE);
            } else {
                llNoMessage.setVisibility(View.VISIBLE);
                rvTruckList.setVisibility(View.GONE);
            }
        } else {
            // A load-more leaves view visibility alone, so rows loaded earlier stay on screen when
            // a later page comes back empty.
            if (event.getPageSize() > 0) {
                srlViewCarlist.finishLoadMore();
            } else {
                srlViewCarlist.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Matches the registration in show, so CarListEvent posts made after the dialog stops no
        // longer reach its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.iv_dialog_back)
    public void onViewClicked() {
        onClickImageListDialogListener.onBackClick();
    }

    public interface OnClickImageListDialogListener {
        void onItemClick(ChooseCarEvent chooseCarEvent);

        void onListRefresh();

        void onListLoadMore();

        void onBackClick();
    }

    public ImageListDialog setOnClickImageListDialogListener(OnClickImageListDialogListener onClickImageListDialogListener) {
        this.onClickImageListDialogListener = onClickImageListDialogListener;
        return this;
    }

    public List<CarListBean.GrabDate.Record> getList() {
        return list;
    }

    public ImageListDialog setList(List<CarListBean.GrabDate.Record> list) {
        this.list = list;
        return this;
    }

    /**
     * Forwards the rows to the adapter built in onCreate.
     */
    public void changeListDate(List<CarListBean.GrabDate.Record> mList) {
        adapter.refresh(mList);
    }
}
