/*
 * Lets the user rate a driver for a waybill with one to five stars and a message, then posts the
 * rating over HTTP. init reads the driver and waybill ids from the launching intent. A star click
 * records the score, redraws all five stars and reveals the message area. The submit click refuses
 * a score of zero; otherwise it builds the request and posts it tagged with ID_APPRAISE. onSuccess
 * matches that tag and closes the progress dialog. On a successful reply it returns RESULT_OK to
 * the caller and finishes.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.EvaluateBeanReq;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.SafeTextView;

// 评价
public class EvaluateActivity extends BaseActivity {

    /**
     * Tag passed to post and matched in onSuccess, so this reply can be told apart from other
     * responses.
     */
    private static final int ID_APPRAISE = 1;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_message_length)
    SafeTextView tvMessageLength;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    // 评分
    private int appScore = 0;
    // 司机id
    private String driverId;
    // 运单id
    private String wayBillId;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_evaluate);
        setTitle("评价");

        // Runs after setView. If the intent or an extra is missing, driverId or wayBillId stays
        // null and is passed into the request unchanged.
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            driverId = intent.getStringExtra("driverId");
            wayBillId = intent.getStringExtra("wayBillId");
        }
    }

    @OnTextChanged(value = R.id.et_message, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(Editable s) {
        // Runs after every edit and shows the raw length against 500. For example, 12 characters
        // show as "12/500". Leading and trailing spaces are counted here even though submit trims
        // them.
        tvMessageLength.showText(s.length() + "/500");
    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                setStar(1);
                tvDesc.setText("非常不满意，各方面都很差");
                break;
            case R.id.iv_2:
                setStar(2);
                tvDesc.setText("不满意，比较差");
                break;
            case R.id.iv_3:
                setStar(3);
                tvDesc.setText("一般，还需改善");
                break;
            case R.id.iv_4:
                setStar(4);
                tvDesc.setText("比较满意，仍可改善");
                break;
            case R.id.iv_5:
                setStar(5);
                tvDesc.setText("非常满意，无可挑剔");
                break;
            case R.id.tv_submit:
                // appScore stays 0 until a star is tapped, so this blocks a submission with no
                // rating before any dialog or request starts.
                if (appScore == 0) {
                    ToastUtils.showToasts("请给司机打分");
                    return;
                }
                // The dialog opens before the post and is dismissed only in the ID_APPRAISE branch
                // of onSuccess.
                showProgressDialog();
                EvaluateBeanReq req = new EvaluateBeanReq();
                req.setAppScore(appScore);
                req.setAppType(2);
                // The company id is read from shared preferences under the key "companyId".
                req.setCompanyId(SharePreferenceUtils.getString(this, "companyId"));
                req.setDriverId(driverId);
                req.setMessage(etMessage.getText().toString().trim());
                req.setWayBillId(wayBillId);
                httpDao.post("https://appraise-api.example:10010/v1/api/appraises/appraise", req, ID_APPRAISE);
                break;
        }
    }

    private void setStar(int count) {
        appScore = count;
        // Stars up to count are shown as selected and the rest as normal. For example, count 3
        // lights iv1 to iv3 and clears iv4 and iv5, so tapping a lower star after a higher one
        // also lowers the display.
        iv1.setImageResource(count >= 1 ? R.mipmap.icon_start_select : R.mipmap.icon_start_normal);
        iv2.setImageResource(count >= 2 ? R.mipmap.icon_start_select : R.mipmap.icon_start_normal);
        iv3.setImageResource(count >= 3 ? R.mipmap.icon_start_select : R.mipmap.icon_start_normal);
        iv4.setImageResource(count >= 4 ? R.mipmap.icon_start_select : R.mipmap.icon_start_normal);
        // == 5 matches >= 5 here because count is at most 5.
        iv5.setImageResource(count == 5 ? R.mipmap.icon_start_select : R.mipmap.icon_start_normal);
        // The message area appears at the first rating and stays visible after that.
        rlMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String response, int id) {
        super.onSuccess(response, id);
        switch (id) {
            case ID_APPRAISE:
                dismissProgressDialog();
                BeanRtn beanRtn = JsonUtils.json2Class(response, BeanRtn.class);
                // On failure the server's message is shown and the screen stays open for another
                // attempt. The dialog has already been dismissed above.
                if (beanRtn.isSuccess()) {
                    ToastUtils.showToasts("评价成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToasts(beanRtn.getMessage());
                }
                break;
        }
    }
}
