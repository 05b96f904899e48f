/*
 * A bottom-anchored dialog for claiming trips on a goods source. The caller supplies the remaining
 * amount, driver id and source id through chained setters, attaches a listener and calls show.
 * show registers with the default EventBus, so a ChooseCarEvent fills the car row and carId;
 * onStop unregisters. The grab button checks the trip count against leftAmount, then the per-trip
 * field, then the chosen car, and only after all three pass does it hand parsed values to
 * onGrabClick. leftAmount must be set before the dialog is shown, because refreshView calls
 * isEmpty on it.
 */
package com.altetro.cityband.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.bean.event.ChooseCarEvent;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabDialog extends Dialog {
    @BindView(R.id.iv_grab_dialog_close)
    ImageView ivGrabDialogClose;
    @BindView(R.id.stv_waitAmount)
    SafeTextView stvWaitAmount;
    @BindView(R.id.et_dispatch_amount)
    EditText etDispatchAmount;
    @BindView(R.id.stv_list_car)
    SafeTextView stvListCar;
    @BindView(R.id.ll_car_list)
    LinearLayout llCarList;
    @BindView(R.id.btn_grab_dialog)
    Button btnGrabDialog;
    @BindView(R.id.carview_car_type)
    CarView carviewCarType;
    @BindView(R.id.et_dispatch_each)
    EditText etDispatchEach;
    /**
     * Every clickable case calls this listener directly, so it has to be set before the user can
     * tap anything.
     */
    public OnClickGrabListener onClickGrabListener;
    /**
     * Holds a number as text. The grab check parses it as a double, so a value with a fraction
     * such as "5.5" is accepted.
     */
    private String leftAmount;
    private String driverId;
    private String id;
    /**
     * Stays unset until a ChooseCarEvent arrives, and the grab button refuses to submit while it
     * is empty.
     */
    private String carId;

    /**
     * Content is set and the fields are bound here, so the views already exist when onCreate and
     * the setters run.
     */
    public GrabDialog(Context context) {
//设置主题
        super(context, R.style.GrabDialog);
        setContentView(R.layout.dialog_grab);
//绑定view
        ButterKnife.bind(this);
//设置屏幕外点击不消失
        setCanceledOnTouchOutside(false);
//设置位置
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives focus to the trip-count field and keeps the soft keyboard visible, so the user can
        // type as soon as the dialog opens.
        etDispatchAmount.setFocusable(true);
        etDispatchAmount.setFocusableInTouchMode(true);
        etDispatchAmount.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        refreshView();
    }

    private void refreshView() {
        // An empty leftAmount leaves whatever text the layout or an earlier call put there.
        if (!leftAmount.isEmpty()) {
            stvWaitAmount.setText(leftAmount);
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show, once the window is set up. The full
        // width and zero decor padding let the dialog span the bottom edge of the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick({R.id.iv_grab_dialog_close, R.id.ll_car_list, R.id.btn_grab_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_grab_dialog_close:
                onClickGrabListener.onCloseClick();
                break;
            case R.id.ll_car_list:
                onClickGrabListener.onCarListClick();
                break;
            case R.id.btn_grab_dialog:
                String amount = etDispatchAmount.getText().toString();
                if (StringUtil.isEmpty(amount)) {
                    ToastUtils.showToasts("请填写趟次");
                    break;
                }
                if (Integer.parseInt(amount) <= 0) {
                    ToastUtils.showToasts("趟次设置错误", R.mipmap.icon_toast_err);
                    break;
                }
                // The whole trip count is compared with the fractional remaining amount. For
                // example, with leftAmount "5.5", an input of 6 is rejected because 6 > 5.5, while
                // 5 passes.
                if (Integer.parseInt(amount) > Double.parseDouble(leftAmount)) {
                    ToastUtils.showToasts("该货源的运单量不足，请刷新后重新填写", R.mipmap.icon_toast_err);
                    break;
                }
                String dispatchEach = etDispatchEach.getText().toString();
                if (StringUtil.isEmpty(dispatchEach)) {
                    ToastUtils.showToasts("请填写每次");
                    break;
                }
                if (StringUtil.isEmpty(carId)) {
                    ToastUtils.showToasts("请选择车辆");
                    break;
                }
                // The per-trip field is only checked for being empty before it is parsed, and id
                // is passed on as the goods source id.
                onClickGrabListener.onGrabClick(Integer.parseInt(amount), carId, driverId, id, Integer.parseInt(dispatchEach));
                break;
        }
    }

    /**
     * 设置监听
     *
     * @param onClickGrabListener
     */
    public GrabDialog setOnClickGrabListener(OnClickGrabListener onClickGrabListener) {
        this.onClickGrabListener = onClickGrabListener;
        return this;
    }

    /**
     * MAIN delivers the event on the UI thread, so the view updates are valid whichever thread
     * posted it. The car type view is made visible only once a car has been picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseCarClick(ChooseCarEvent chooseCarEvent) {
        carviewCarType.setVisibility(View.VISIBLE);
        stvListCar.setText(chooseCarEvent.getPlateNumber());
        carviewCarType.setType(chooseCarEvent.getAuditStatus());
        carId = chooseCarEvent.getId();
    }

    /**
     * 接口
     */
    public interface OnClickGrabListener {
        /**
         * 选择车辆
         */
        void onCarListClick();

        /**
         * 点击抢单
         */
        void onGrabClick(int amount, String carId, String driverId, String sourceGoodsId, int amountPerGoods);

        /**
         * 点击关闭
         */
        void onCloseClick();
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    /**
     * Each setter returns the dialog, so the values can be chained before setOnClickGrabListener
     * and show.
     */
    public GrabDialog setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
        return this;
    }

    public String getDriverId() {
        return driverId;
    }

    public GrabDialog setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getId() {
        return id;
    }

    public GrabDialog setId(String id) {
        this.id = id;
        return this;
    }
}
