/*
 * Shows one freight supply's details fetched by its id and lets the user open its dispatch list,
 * cancel it, or start dispatching it. setContentView reads the intent extras and calls getDetails.
 * getDetails issues a GET whose reply returns to onSuccess tagged ID_DETAIL, and showData renders
 * it. A confirmed cancel posts with ID_REVOKE, and on success onSuccess calls getDetails again, so
 * the screen reloads with the new status. The id, goodsNum and bundle fields are set once from the
 * intent and reused by every request and navigation, and a RESULT_OK from the dispatch screen
 * closes this one.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.GrabDetailBean;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.SafeTextView;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * Views are filled by GoodsDetailActivity_ViewBinding, which also sets them all back to null
     * in unbind.
     */
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_revoke_top)
    LinearLayout llRevokeTop;
    @BindView(R.id.tv_revoke_date)
    SafeTextView tvRevokeDate;
    @BindView(R.id.ll_other_top)
    LinearLayout llOtherTop;
    /**
     * The four timeline steps are each an icon and a label; showData highlights one pair for
     * statuses 0, 1, 2 and 4 and none for status 3.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.stv_goods_num)
    SafeTextView stvGoodsNum;
    @BindView(R.id.stv_details_mode)
    SafeTextView stvDetailsMode;
    @BindView(R.id.stv_details_consignor)
    SafeTextView stvDetailsConsignor;
    @BindView(R.id.stv_details_unloading_name)
    SafeTextView stvDetailsUnloadingName;
    @BindView(R.id.stv_details_unloading_code)
    SafeTextView stvDetailsUnloadingCode;
    @BindView(R.id.stv_details_ship_city)
    SafeTextView stvDetailsShipCity;
    @BindView(R.id.stv_details_ship_address)
    SafeTextView stvDetailsShipAddress;
    @BindView(R.id.stv_details_unload_city)
    SafeTextView stvDetailsUnloadCity;
    @BindView(R.id.stv_details_unload_address)
    SafeTextView stvDetailsUnloadAddress;
    @BindView(R.id.stv_details_shipper)
    SafeTextView stvDetailsShipper;
    @BindView(R.id.stv_details_unloading)
    SafeTextView stvDetailsUnloading;
    @BindView(R.id.stv_details_ship_date)
    SafeTextView stvDetailsShipDate;
    @BindView(R.id.stv_details_unload_date)
    SafeTextView stvDetailsUnloadDate;
    @BindView(R.id.stv_details_goods_mode)
    SafeTextView stvDetailsGoodsMode;
    @BindView(R.id.stv_details_goods_name)
    SafeTextView stvDetailsGoodsName;
    @BindView(R.id.stv_details_goods_total)
    SafeTextView stvDetailsGoodsTotal;
    @BindView(R.id.stv_details_goods_insurance)
    SafeTextView stvDetailsGoodsInsurance;
    @BindView(R.id.stv_details_transport_money)
    SafeTextView stvDetailsTransportMoney;
    @BindView(R.id.stv_details_transport_remarks)
    SafeTextView stvDetailsTransportRemarks;
    @BindView(R.id.stv_details_dispatch_total)
    SafeTextView stvDetailsDispatchTotal;
    @BindView(R.id.stv_details_dispatch_wait)
    SafeTextView stvDetailsDispatchWait;
    @BindView(R.id.stv_details_dispatch_over)
    SafeTextView stvDetailsDispatchOver;
    /**
     * These three action buttons get their visibility from showData according to status, and all
     * of them route clicks to onClick.
     */
    @BindView(R.id.tv_schedul_list)
    TextView tvSchedulList;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.tv_schedul)
    TextView tvSchedul;
    /**
     * ID_DETAIL and ID_REVOKE tag httpDao requests and are matched in onSuccess. ACT_SCHEDUL is
     * the startActivityForResult code checked in onActivityResult, so sharing the value 2 with
     * ID_REVOKE causes no clash, because the two arrive through separate callbacks.
     */
    private static final int ID_DETAIL = 1, ID_REVOKE = 2, ACT_SCHEDUL = 2;
    /**
     * Both values are read from the intent; id keys the detail URL, the cancel request and the
     * dispatch list, while goodsNum is shown as is and passed on.
     */
    private String id, goodsNum;
    /**
     * These are all the extras of the opening intent, forwarded unchanged to the dispatch screen.
     */
    private Bundle bundle;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_goods_detail);
        setTitle("货源详情");
        // Extras must be read before getDetails because the request URL is built from id; with no
        // id extra, string concatenation makes the URL end in the text null.
        if (getIntent() != null) {
            goodsNum = getIntent().getStringExtra("goodsNum");
            id = getIntent().getStringExtra("id");
            bundle = getIntent().getExtras();
        }
        getDetails();
    }

    private void getDetails() {
        // The progress dialog shown here is dismissed by onSuccess when the ID_DETAIL reply
        // arrives. This method also runs after a successful cancel, to refresh the screen.
        showProgressDialog();
        String url = "https://api.freight.example:10010/v1/api/app/supply/detail/" + id;
        HashMap<String, String> map = new HashMap<>();
        // The parameter map is empty because the id travels in the URL path.
        httpDao.get(url, map, ID_DETAIL);
    }

    /**
     * Parses the detail JSON and fills every field. An unparsed reply or a null data object
     * returns before anything changes, so the screen keeps its previous content.
     */
    private void showData(String info) {
        GrabDetailBean detail = JsonUtils.json2Class(info, GrabDetailBean.class);
        GrabDetailBean.GrabDetailData bean = detail == null ? null : detail.getData();
        if (bean == null) {
            return;
        }
        // Chooses the header. Status 3 shows the revoke panel with its time and hides all three
        // action buttons, since the timeline switch below does nothing for 3; 0, 1, 2 and 4 show
        // the step panel instead. A status outside 0 to 4 matches no case in either switch and
        // changes nothing.
        switch (bean.getGoodStatus()) {
            case 0:
            case 1:
            case 2:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                break;
            case 3:
                ivTopBg.setImageResource(R.drawable.image_un_dispatch_top);
                tvRevokeDate.showText(bean.getRevokeTime());
                llOtherTop.setVisibility(View.GONE);
                llRevokeTop.setVisibility(View.VISIBLE);
                tvSchedulList.setVisibility(View.GONE);
                tvRevoke.setVisibility(View.GONE);
                tvSchedul.setVisibility(View.GONE);
                break;
            case 4:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                break;
        }

        //时间轴数据
        switch (bean.getGoodStatus()) {
            // Step n is active for status n-1 (0 to 2), and step 4 for status 4. The active label
            // uses 0xffffffff, opaque white, and the others use 0xd9ffffff, the same white at
            // alpha 0xd9 (217 of 255, about 85%). Status 0 shows all three buttons.
            case 0:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_choosed);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                tv1.setTextColor(0xffffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xd9ffffff);
                tvSchedulList.setVisibility(View.VISIBLE);
                tvRevoke.setVisibility(View.VISIBLE);
                tvSchedul.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_choosed);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xffffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xd9ffffff);
                tvSchedulList.setVisibility(View.VISIBLE);
                tvRevoke.setVisibility(View.VISIBLE);
                tvSchedul.setVisibility(View.VISIBLE);
                break;
            // Status 2 hides the dispatch button and gives the cancel button the orange background
            // with white text, so cancel is the only action besides the list.
            case 2:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_choosed);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xffffffff);
                tv4.setTextColor(0xd9ffffff);
                tvSchedulList.setVisibility(View.VISIBLE);
                tvRevoke.setVisibility(View.VISIBLE);
                tvRevoke.setBackgroundResource(R.drawable.btn_goods_card_orange);
                tvRevoke.setTextColor(getResources().getColor(R.color.white));
                tvSchedul.setVisibility(View.GONE);
                break;
            case 3:
                break;
            // Status 4 hides cancel and dispatch, leaving only the dispatch-list button.
            case 4:
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_choosed);
                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xffffffff);
                tvSchedulList.setVisibility(View.VISIBLE);
                tvRevoke.setVisibility(View.GONE);
                tvSchedul.setVisibility(View.GONE);
                break;
        }

        //1模式 1普通, 2自卸，3回填
        String mode = "";
        // Trade modes 1 to 3 map to their labels; any other value leaves mode empty, so an empty
        // string is shown.
        switch (bean.getTradeMode()) {
            case 1:
                mode = "普通模式";
                break;
            case 2:
                mode = "自卸模式";
                break;
            case 3:
                mode = "回填模式";
                break;
        }
        // goodsNum comes from the intent, not the reply, so it shows whatever the opener passed.
        stvGoodsNum.showText(goodsNum);
        stvDetailsMode.showText(mode);
        stvDetailsConsignor.showText(bean.getCompanyName());
        stvDetailsUnloadingName.showText(bean.getUnloadCompany());
        stvDetailsUnloadingCode.showText(bean.getUnloadCreditCode());
        // City and district are joined with no separator, and a null part appears as the text null
        // through Java string concatenation.
        stvDetailsShipCity.showText(bean.getLoadCityName() + bean.getLoadDistName());
        stvDetailsShipAddress.showText(bean.getLoadAddress());
        stvDetailsUnloadCity.showText(bean.getUnLoadCityName() + bean.getUnloadDistName());
        stvDetailsUnloadAddress.showText(bean.getUnloadAddress());
        stvDetailsShipper.showNameAndPhone(bean.getLoadName(), bean.getLoadTel());
        stvDetailsUnloading.showNameAndPhone(bean.getUnloadName(), bean.getUnloadTel());
        stvDetailsShipDate.showText(bean.getLoadTime());
        stvDetailsUnloadDate.showText(bean.getUnloadTime());
        stvDetailsGoodsMode.showText(bean.getGoodsTypeName());
        stvDetailsGoodsName.showText(bean.getGoodsName());
        // Quantities go through CommonUtil.formatFloatNumber with 2 as its second argument and get
        // the suffix 车. The same total amount fills both the goods total here and the dispatch
        // total below.
        stvDetailsGoodsTotal.showText(CommonUtil.formatFloatNumber(bean.getTotalAmount(), 2) + "车");
        // A null flag shows empty, 0 shows 否 (no) and 1 shows 是 (yes); any other value leaves the
        // field's earlier text untouched.
        if (bean.getIsInsur() == null) {
            stvDetailsGoodsInsurance.showText("");
        } else if (bean.getIsInsur() == 0) {
            stvDetailsGoodsInsurance.showText("否");
        } else if (bean.getIsInsur() == 1) {
            stvDetailsGoodsInsurance.showText("是");
        }
        // The fee text is followed by a slash and the unit name, so a formatter result of 35.00
        // with the unit 车 would display 35.00/车.
        stvDetailsTransportMoney.showText(CommonUtil.formatFloatNumber(bean.getTransFee(), 2) + "/" + bean.getAmountUnitName());
        stvDetailsTransportRemarks.showText(bean.getRemark());
        stvDetailsDispatchTotal.showText(CommonUtil.formatFloatNumber(bean.getTotalAmount(), 2) + "车");
        // Remaining and already-dispatched amounts use the same 2-digit formatting and suffix as
        // the total.
        stvDetailsDispatchWait.showText(CommonUtil.formatFloatNumber(bean.getLeftAmount(), 2) + "车");
        stvDetailsDispatchOver.showText(CommonUtil.formatFloatNumber(bean.getAlreadyAmount(), 2) + "车");
        dismissProgressDialog();
    }

    @OnClick({R.id.tv_schedul_list, R.id.tv_revoke, R.id.tv_schedul})
    public void onClick(final View v) {
        // A tap that CommonUtil.isFastDoubleClick reports as too soon is dropped. This check comes
        // on top of the binding's debouncing listener.
        if (CommonUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_schedul_list:
                // Opens the dispatch list for this supply, passing the same id and goodsNum this
                // screen received.
                Intent intent2 = new Intent(GoodsDetailActivity.this, SchedulListActivity.class);
                intent2.putExtra("id",id);
                intent2.putExtra("goodsNum",goodsNum);
                startActivity(intent2);
                break;
            case R.id.tv_revoke:
                // Cancelling needs confirmation. The dialog callback wires both buttons, and only
                // confirm posts the cancel with the supply id and the user id stored under the
                // preference key id. The reply reaches onSuccess as ID_REVOKE.
                showDialog("是否确定撤单？", (dialog, viewCancel, viewConfirm) -> {
                    viewCancel.setOnClickListener(v1 -> dialog.dismiss());
                    viewConfirm.setOnClickListener(v1 -> {
                        dialog.dismiss();
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        map.put("userId", SharePreferenceUtils.getString(GoodsDetailActivity.this, "id"));
                        httpDao.post("https://api.freight.example:10010/v1/api/app/supply/cancel", map, ID_REVOKE);
                    });

                });
                break;
            case R.id.tv_schedul:
                // Starts dispatching with every original extra and waits for a result, which
                // onActivityResult handles.
                Intent intent = new Intent(getActivity(), SchedulActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACT_SCHEDUL);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // super.onSuccess runs for every reply before this screen's own handling.
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case ID_DETAIL:
                // Dismissing before showData keeps the dialog from staying up when showData
                // returns early on an unparsed reply.
                dismissProgressDialog();
                showData(result);
                break;
            case ID_REVOKE:
                //撤单
                BeanRtn beanrtn = JsonUtils.json2Class(result, BeanRtn.class);
                // A null parse skips both branches and only dismisses the dialog. A refused cancel
                // shows the server message as a toast and then dismisses it.
                if (beanrtn != null) {
                    if (beanrtn.isSuccess()) {
                        // On success the dialog stays up: getDetails shows it again and the
                        // ID_DETAIL reply dismisses it. The return skips the dismiss below so the
                        // reload keeps its dialog.
                        getDetails();
                        return;
                    } else {
                        ToastUtils.showToasts(beanrtn.getMessage());
                    }
                }
                dismissProgressDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for ACT_SCHEDUL closes this screen; a cancelled result or another
        // request code leaves it open.
        if (RESULT_OK == resultCode) {
            if (requestCode == ACT_SCHEDUL) {
                finish();
            }
        }
    }
}
