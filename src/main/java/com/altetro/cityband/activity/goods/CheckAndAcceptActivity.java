/*
 * Runs the waybill acceptance screen. init copies the waybill's values from the launching intent
 * into the views, and text watchers keep the remark counter and the two fee labels in step with
 * the inputs. onClick lets the user pick one of three results, change the freight, swap the
 * money-flow driver or open the waybill detail. The chosen result lives in nowCheckResult (0 none,
 * 1 pass, 2 not passed, 3 delayed), while lastCheckResult from the intent locks the delay option
 * when it is 3. Confirm validates the inputs and posts a CheckBeanReq, and onSuccess closes the
 * screen with RESULT_OK once the server reports success.
 */
package com.altetro.cityband.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.CheckBeanReq;
import com.altetro.cityband.utils.ArithUtils;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.BusinessChooseDriverDialog;
import com.altetro.cityband.view.SafeTextView;

/**
 * 运单中心-验收sheet， 包括验收通过，延期验收，验收未通过
 */

public class CheckAndAcceptActivity extends BaseActivity {

  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.tv_sure)
  SafeTextView tvSure;
  @BindView(R.id.tv_change_fee)
  SafeTextView tvChangeFee;
  @BindView(R.id.tv_remark_length)
  SafeTextView tvRemarkLength;
  @BindView(R.id.tv_result_pass)
  SafeTextView tvResultPass;
  @BindView(R.id.tv_result_accept_delay)
  SafeTextView tvResultAcceptDelay;
  @BindView(R.id.tv_result_notpass)
  SafeTextView tvResultNotpass;
  @BindView(R.id.tv_flow_name)
  SafeTextView tvFlowName;
  @BindView(R.id.tv_flow_tel)
  SafeTextView tvFlowTel;
  @BindView(R.id.tv_fee_each_car)
  SafeTextView tvFeeEachCar;
  @BindView(R.id.tv_receiver_name)
  SafeTextView tvReceiverName;
  @BindView(R.id.tv_receiver_tel)
  SafeTextView tvReceiverTel;
  @BindView(R.id.et_driver_fee)
  EditText etDriverFee;
  @BindView(R.id.tv_service_fee)
  SafeTextView tvServiceFee;
  @BindView(R.id.tv_platform_fee)
  SafeTextView tvPlatformFee;
  @BindView(R.id.tv_accept_user)
  SafeTextView tvAcceptUser;
  @BindView(R.id.tv_detail)
  SafeTextView tvDetail;

  /**
   * Request code passed with the check post and matched in onSuccess to pick out its response.
   */
  private static final int ID_CHECK_WAYBILL = 1;

  private String checkById;
  private String driverFreight;
  /**
   * Driver who receives the money; it starts from the intent, is replaced when another driver is
   * picked in the dialog, and is sent with the request.
   */
  private String moneyFlowById;
  /**
   * Result chosen on this screen; it stays 0 until a result button is tapped, and confirm refuses
   * to submit while it is 0.
   */
  private int nowCheckResult = 0;
  /**
   * Result passed in by the caller; 3 means the waybill was already delayed, so the delay button
   * is styled unclickable and its taps are ignored.
   */
  private int lastCheckResult = 0;
  private String feePeerCar;
  private String receiver;
  private String receiverTel;
  private String serviceFee;
  private String platformFee;
  private String moneyFlowName;
  private String moneyFlowTel;
  private String remark;
  private String companyTel;
  private String id;

  @Override
  protected void setContentView() {
    setView(R.layout.activity_check_and_accept);
    setTitle("验收");
    init();
  }

  private void init() {
    Intent intent = getIntent();
    // Without an intent every string stays null and both results stay 0, so the view setters below
    // receive null.
    if (intent != null) {
      checkById = intent.getStringExtra("checkById");
      driverFreight = intent.getStringExtra("driverFreight");
      id = intent.getStringExtra("id");
      moneyFlowById = intent.getStringExtra("moneyFlowById");
      feePeerCar = intent.getStringExtra("feePeerCar");
      receiver = intent.getStringExtra("receiver");
      receiverTel = intent.getStringExtra("receiverTel");
      serviceFee = intent.getStringExtra("serviceFee");
      platformFee = intent.getStringExtra("platformFee");
      moneyFlowName = intent.getStringExtra("moneyFlowName");
      moneyFlowTel = intent.getStringExtra("moneyFlowTel");
      lastCheckResult = intent.getIntExtra("checkResult", 0); // 接收上个页面带来的验收状态
      remark = intent.getStringExtra("remark");
      companyTel = intent.getStringExtra("companyTel");
    }

    // 根据状态禁用按钮
    if (lastCheckResult == 3) {
      tvResultAcceptDelay.setBackgroundResource(R.drawable.btn_unclickable_orange);
      tvResultAcceptDelay.setTextColor(getResources().getColor(R.color.white));
    }

    tvFeeEachCar.showText(feePeerCar, "元");
    tvReceiverName.showText(receiver);
    tvReceiverTel.showText(receiverTel);
    etDriverFee.setText(driverFreight);
    tvAcceptUser.showText(companyTel);
    tvFlowName.showText(moneyFlowName);
    tvFlowTel.showText(moneyFlowTel);
    // An empty remark from the intent leaves the remark field as the layout defines it.
    if (!TextUtils.isEmpty(remark)) {
      etRemark.setText(remark);
    }
  }

  @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterTextChange(Editable s) {
    int length = s.length();
    // Shows the current length over 100; for example, 37 characters show 37/100.
    tvRemarkLength.showText(length + "/100");
  }

  @OnTextChanged(value = R.id.et_driver_fee, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterDriverFeeChange(Editable s) {
    // An empty, digitless (such as ".") or non-positive fee shows zero for both labels and skips
    // the calculation.
    if (s.length() == 0 || TextUtils.isEmpty(s.toString()) || !s.toString().matches(".*\\d.*") || Double.parseDouble(s.toString()) <= 0) {
      tvServiceFee.showText("0元");
      tvPlatformFee.showText("0元");
      return;
    }
    String mul = "0.057";
    String div = "0.943";
    // The surcharge is fee × 0.057 ÷ 0.943, which makes it 5.7% of fee plus surcharge; for
    // example, 943 gives 53.751 ÷ 0.943 = 57 and a total of 1000. tvServiceFee shows the surcharge
    // and tvPlatformFee the total.
    String platform = ArithUtils.div(ArithUtils.mul(s.toString(), mul), div);
    String amount = ArithUtils.add(s.toString(), platform);
    tvServiceFee.showText(platform + "元");
    tvPlatformFee.showText(amount + "元");
  }
  @OnClick({R.id.tv_detail, R.id.tv_result_pass, R.id.tv_result_notpass, R.id.tv_result_accept_delay, R.id.tv_change_fee, R.id.tv_flow_tel, R.id.tv_sure})
  public void onClick(View view) {
    // Any tap except change fee ends fee editing by unfocusing and disabling the freight field, so
    // the fee can only be edited after tapping change fee; the remark field always loses focus.
    if (view.getId() != R.id.tv_change_fee) {
      etDriverFee.clearFocus();
      etDriverFee.setEnabled(false);
    }
    etRemark.clearFocus();
    switch (view.getId()) {
      case R.id.tv_result_pass: // 验收通过
        tvResultPass.setSelected(true);
        tvResultPass.setTextColor(getResources().getColor(R.color.white));
        tvResultNotpass.setSelected(false);
        // A deselected result button gets the same raw color value in every result case.
        tvResultNotpass.setTextColor(-301296);
        // 每次切换其他button的时候要检查是否为延期验收状态， 延期验收状态禁用
        if (lastCheckResult != 3) {
          tvResultAcceptDelay.setSelected(false);
          tvResultAcceptDelay.setTextColor(-301296);
        }
        nowCheckResult = 1;
        break;
      case R.id.tv_result_accept_delay: // 延期验收
        if (lastCheckResult == 3) { // 判断是否可以点击
          break;
        }
        tvResultAcceptDelay.setSelected(true);
        tvResultAcceptDelay.setTextColor(getResources().getColor(R.color.white));
        tvResultPass.setSelected(false);
        tvResultPass.setTextColor(-301296);
        tvResultNotpass.setSelected(false);
        tvResultNotpass.setTextColor(-301296);
        nowCheckResult = 3;
        break;
      case R.id.tv_result_notpass:  // 验收未通过
        tvResultNotpass.setSelected(true);
        tvResultNotpass.setTextColor(getResources().getColor(R.color.white));
        tvResultPass.setSelected(false);
        tvResultPass.setTextColor(-301296);
        if (lastCheckResult != 3) {
          tvResultAcceptDelay.setSelected(false);
          tvResultAcceptDelay.setTextColor(-301296);
        }
        nowCheckResult = 2;
        break;
      case R.id.tv_flow_tel: // 选择司机
        // The dialog receives the current money-flow driver id; its callback replaces the shown
        // name and phone and the id that will be sent.
        new BusinessChooseDriverDialog(CheckAndAcceptActivity.this, moneyFlowById, driver -> {
          tvFlowName.showText(driver.getDriverName());
          tvFlowTel.showText(driver.getDriverTel());
          moneyFlowById = driver.getId();
        }).show();
        break;
      case R.id.tv_change_fee:  // 修改运费
        etDriverFee.setEnabled(true);
        etDriverFee.requestFocus();
        etDriverFee.setSelection(etDriverFee.getText().toString().length());  // 光标
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the freight field so editing can start at once.
        imm.showSoftInput(etDriverFee, InputMethodManager.SHOW_IMPLICIT);
        break;
      case R.id.tv_sure: // 确定
        // Checks run in this order: freight present, a result chosen, then a remark when the
        // result is delay; the first failure shows a toast and returns without a request.
        if (TextUtils.isEmpty(etDriverFee.getText().toString())) {
          ToastUtils.showToasts("请填写司机运费");
          return;
        }
        if (nowCheckResult == 0) {
          ToastUtils.showToasts("请选择验收结果");
          return;
        }
        if (nowCheckResult == 3 && TextUtils.isEmpty(etRemark.getText().toString())) {
          ToastUtils.showToasts("请填写备注");
          return;
        }
        // In this class the progress dialog is dismissed only in onSuccess for this request code.
        showProgressDialog();
        CheckBeanReq req = new CheckBeanReq();
        req.setCheckById(checkById);
        req.setCheckResult(nowCheckResult);
        // The freight is sent as typed in the field, so it may differ from the driverFreight the
        // intent supplied.
        req.setDriverFreight(etDriverFee.getText().toString());
        req.setId(id);
        req.setMoneyFlowById(moneyFlowById);
        req.setRemark(etRemark.getText().toString().trim());
        // Posted under ID_CHECK_WAYBILL so onSuccess can tell this response apart from other
        // responses it receives.
        httpDao.post("https://api.example:10010/v1/api/app/waybill/checkWayBill", req, ID_CHECK_WAYBILL);
        break;
      case R.id.tv_detail:
        // The detail screen gets the waybill id plus the hideBtn tag.
        Intent intent = new Intent(this, CompanyWaybillDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tag", "hideBtn");
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void onSuccess(String json, int requestCode) {
    super.onSuccess(json, requestCode);
    // Only the check request is handled here; on success the caller gets RESULT_OK and this screen
    // closes, otherwise the server's message is shown and the screen stays open for another try.
    if (requestCode == ID_CHECK_WAYBILL) {
      dismissProgressDialog();
      BeanRtn bean = JsonUtils.json2Class(json, BeanRtn.class);
      if (bean.isSuccess()) {
        ToastUtils.showToasts("验收成功");
        setResult(Activity.RESULT_OK);
        finish();
      } else {
        ToastUtils.showToasts(bean.getMessage());
      }
    }
  }
}
