/*
 * Collects a plate number and one of seven plate colours, posts them to the car verification
 * endpoint, and routes on the reply. initData builds the colour list before initView hands it to
 * PlateNumberAdapter. One PlateBean is filled step by step: its colour is set on each pick,
 * starting at code 1, and its number is set on Next. A successful reply whose data says the car
 * exists opens CarDetailsActivity in RELATED_CAR mode with the returned car information. Otherwise
 * the same PlateBean goes to CarAuthenticationActivity, and in both cases this screen finishes.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.PlateNumberAdapter;
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AddCarVerificationBean;
import com.altetro.cityband.bean.ColorItemBean;
import com.altetro.cityband.bean.PlateBean;
import com.altetro.cityband.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆：填写车牌号并选择车牌颜色，校验后已存在的车辆去确认挂靠，新车辆去认证
 */
public class AddCarActivity extends BaseActivity {

    /**
     * Request code passed to httpDao.post and checked in onSuccess to tell this reply apart from
     * others the base class may deliver.
     */
    public static final int CAR_VERIFICATION = 0;
    private EditText etPlateNumber;
    private PlateNumberAdapter adapter;
    private List<ColorItemBean> colorList = new ArrayList<>();
    /**
     * Request body shared by the colour picker and verification; its colour follows the selected
     * item, and its number is set only when Next is pressed.
     */
    private PlateBean plate = new PlateBean();

    @Override
    protected void setContentView() {
        setView(R.layout.activity_add_car);
        setTitle("添加车辆");
        // initData runs first so colorList already holds its seven items when initView builds the
        // adapter over it.
        initData();
        initView();
    }

    private void initData() {
        // Blue is the only item created selected, which matches the default colour code 1 set on
        // the plate at the end of this method.
        colorList.add(new ColorItemBean(1, "蓝色", true, R.mipmap.icon_card_blue));
        colorList.add(new ColorItemBean(2, "黄色", false, R.mipmap.icon_card_yellow));
        colorList.add(new ColorItemBean(3, "黑色", false, R.mipmap.icon_card_black));
        colorList.add(new ColorItemBean(4, "绿色", false, R.mipmap.icon_card_green));
        colorList.add(new ColorItemBean(5, "黄绿色", false, R.mipmap.icon_card_yellow_green));
        colorList.add(new ColorItemBean(6, "白色", false, R.mipmap.icon_card_white));
        colorList.add(new ColorItemBean(7, "其他", false, R.mipmap.icon_card_other));
        plate.setPlateColor(1);
    }

    private void initView() {
        etPlateNumber = findViewById(R.id.et_plate_number);
        RecyclerView rvPlateColor = findViewById(R.id.rv_plate_color);
        // Four columns, so the seven colours lay out as one row of four and one row of three.
        rvPlateColor.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PlateNumberAdapter(colorList, this);
        // Single selection: the tapped item is marked and every other one cleared, then the plate
        // takes that item's colour code. For example, tapping position 2 selects black and sets
        // code 3.
        adapter.setOnColorItemClickListener(position -> {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setSelected(i == position);
            }
            plate.setPlateColor(colorList.get(position).getColorCode());
            adapter.refresh(colorList);
        });
        rvPlateColor.setAdapter(adapter);
        findViewById(R.id.btn_next).setOnClickListener(v -> verification());
    }

    private void verification() {
        // Trimmed and upper-cased, so " ab123 " is sent as "AB123"; a blank entry stops here
        // before any request is made.
        String plateNumber = etPlateNumber.getText().toString().trim().toUpperCase();
        if (plateNumber.isEmpty()) {
            ToastUtils.showToasts("请输入车牌号");
            return;
        }
        plate.setPlateNumber(plateNumber);
        // The dialog stays up until the CAR_VERIFICATION reply reaches onSuccess.
        showProgressDialog();
        httpDao.post(Interface.CAR_VERIFICATION, plate, CAR_VERIFICATION);
    }

    @Override
    public void onSuccess(String body, int requestCode) {
        super.onSuccess(body, requestCode);
        if (requestCode == CAR_VERIFICATION) {
            dismissProgressDialog();
            // A reply with success false shows its message and leaves the user on this screen to
            // correct the entry.
            AddCarVerificationBean bean = new Gson().fromJson(body, AddCarVerificationBean.class);
            if (!bean.isSuccess()) {
                ToastUtils.showToasts(bean.getMessage(), R.mipmap.icon_toast_err);
                return;
            }
            Intent intent;
            if (bean.getData().isExist()) {
                //车辆已存在，确认挂靠
                intent = new Intent(this, CarDetailsActivity.class);
                intent.putExtra("fromType", CarDetailsActivity.RELATED_CAR);
                intent.putExtra("carInformation", bean.getData().getCarInformation());
            } else {
                //新车辆，去认证
                intent = new Intent(this, CarAuthenticationActivity.class);
                intent.putExtra("plate", plate);
            }
            startActivity(intent);
            // finish takes this screen off the back stack, so going back from either next screen
            // does not return here.
            finish();
        }
    }
}
