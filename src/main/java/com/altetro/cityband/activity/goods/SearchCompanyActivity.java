/*
 * Lets the user look up companies by name, pick one, and returns that company's registration
 * details to the calling screen as the activity result. A search sends a name query tagged
 * ID_GET_LIST, and its reply refills datas, which the adapter shows. Tapping a row posts that
 * row's id (ID_SAVE_ID). A success reply then queries details by the stored name (ID_GET_MSG), and
 * the first record returned is packed into an Intent before finish. onSuccess and onErr tell
 * replies apart only by these request ids.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.CompanyListAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.GetCompanyMsgBeanRtn;
import com.altetro.cityband.bean.GetOutBeanRtn;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_company_list)
    RecyclerView rvCompanyList;//列表
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.iv_empty_icon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;

    /**
     * The adapter shares this list by reference, and replies change it in place with clear and
     * addAll, so this same instance must be kept.
     */
    private List<GetOutBeanRtn.DataBean> datas = new ArrayList<>();
    private CompanyListAdapter adapter;
    private String id;//根据企业名模糊查询接口中返回
    private String name;//根据企业名模糊查询接口中返回

    /**
     * Request tags passed to httpDao and echoed back as reqId in onSuccess and onErr; they must
     * stay distinct.
     */
    private static final int ID_GET_LIST = 1;//获取公司组织
    private static final int ID_SAVE_ID = 2;//保存当前管理的公司组织
    private static final int ID_GET_MSG = 3;//获取企业信息

    /**
     * init runs only after the layout is set, because it uses the views that layout provides.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_search_company);
        setTitle("企业搜索");
        init();
    }

    /**
     * The progress dialog a row tap opens stays up through the save reply and is dismissed in
     * onSuccess, either when the save reports failure or when the detail reply is handled.
     */
    private void init() {
        adapter = new CompanyListAdapter(this, datas, R.layout.item_company);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCompanyList.setLayoutManager(linearLayoutManager);
        rvCompanyList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            showProgressDialog();
            // The position indexes datas directly, which matches the rows because the adapter was
            // built over this same list; a second tap before the save reply arrives replaces the
            // name used for the follow-up query.
            id = datas.get(position).getId();
            name = datas.get(position).getName();
            // The company id is sent as the last path segment, with no body parameters.
            httpDao.post("https://api.cityband.example:10010/v1/api/businesses/organizations/" + id, null, ID_SAVE_ID);
        });
        CommonUtil.setInputFilter(etSearch);
        etSearch.requestFocus();
    }

    /**
     * Runs after every edit, including setText, so the clear button shows only while the box holds
     * text.
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(Editable editable) {//输入框字符变化时
        if (editable.length() > 0) {
            ivClear.setVisibility(View.VISIBLE);//显示清空按钮
        } else {
            ivClear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:// 清空按钮
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_search:// 搜索按钮
                // Trimming makes input of only spaces count as empty, so no request is sent.
                String keyword = etSearch.getText().toString().trim();
                //判断输入的内容是否为空
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("name", keyword);
                //以企业名称搜索公司
                httpDao.get("https://api.cityband.example:10010/v1/api/businesses/organizations/name", params, ID_GET_LIST);
                break;
        }
    }

    /**
     * The base handler runs first. A save reply whose success field reads "true" chains straight
     * into the detail query, keeping the dialog open.
     */
    @Override
    public void onSuccess(String result, int reqId) {
        super.onSuccess(result, reqId);
        switch (reqId) {
            case ID_SAVE_ID:
                if (TextUtils.equals("true", JsonUtils.getJsonCodeFromString(result, "success"))) {
                    Map<String, String> params = new HashMap<>();
                    params.put("name", name);
                    // The detail lookup is keyed by the stored company name, not by the id.
                    httpDao.get("https://api.cityband.example:10010/v1/api/businesses/organizations/out", params, ID_GET_MSG);
                } else {
                    dismissProgressDialog();
                    ToastUtils.showToasts(JsonUtils.getJsonCodeFromString(result, "message"));
                }
                break;
            case ID_GET_MSG:
                dismissProgressDialog();
                // A reply that cannot be parsed returns without any message.
                GetCompanyMsgBeanRtn getCompanyMsgRtn = JsonUtils.json2Class(result, GetCompanyMsgBeanRtn.class);
                if (getCompanyMsgRtn == null) {
                    return;
                } else if (!getCompanyMsgRtn.isSuccess()) {
                    ToastUtils.showToasts(getCompanyMsgRtn.getMessage());
                    return;
                } else {
                    List<GetCompanyMsgBeanRtn.DataBean> dataBeans = getCompanyMsgRtn.getData();
                    if (dataBeans == null || dataBeans.isEmpty()) {
                        return;
                    }
                    // Only the first record is used; any others are ignored.
                    GetCompanyMsgBeanRtn.DataBean dataBean = dataBeans.get(0);
                    if (dataBean == null) return;
                    Intent intent = new Intent();
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("orgCode", dataBean.getOrgCode());
                    intent.putExtra("registrationAddress", dataBean.getRegistrationAddress());
                    intent.putExtra("type", dataBean.getType());
                    intent.putExtra("registrationAt", dataBean.getRegistrationAt());
                    intent.putExtra("managementState", dataBean.getManagementState());
                    intent.putExtra("legalPerson", dataBean.getLegalPerson());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case ID_GET_LIST:
                dismissProgressDialog();
                GetOutBeanRtn listRtn = JsonUtils.json2Class(result, GetOutBeanRtn.class);
                // A parsed reply with success false shows its message and leaves the rows and
                // empty view unchanged. A null parse falls through to the empty branch below.
                if (listRtn != null && !listRtn.isSuccess()) {
                    ToastUtils.showToasts(listRtn.getMessage());
                    return;
                }
                // Rows replace the list; no rows (or no data) clear it and show the empty view.
                if (listRtn != null && listRtn.getData() != null && !listRtn.getData().isEmpty()) {
                    llNoMessage.setVisibility(View.GONE);
                    datas.clear();
                    datas.addAll(listRtn.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    llNoMessage.setVisibility(View.VISIBLE);
                    // The picture depends on the box text when the reply arrives, not on the
                    // keyword sent. If the user cleared the box meanwhile, the no-company picture
                    // appears instead of the no-results one.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {//搜索框为空
                        ivEmptyIcon.setImageResource(R.drawable.image_no_company);
                        tvEmptyText.setText("暂无数据");
                    } else {
                        ivEmptyIcon.setImageResource(R.drawable.image_no_search);
                        tvEmptyText.setText("暂无搜索结果");
                    }
                }
                break;
        }
    }

    /**
     * Only a failed list search changes the screen, switching to the network-error picture while
     * keeping any rows already listed. Other request ids get only the base handling.
     */
    @Override
    public void onErr(String result, int reqId) {
        super.onErr(result, reqId);
        switch (reqId) {
            case ID_GET_LIST:
                llNoMessage.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.drawable.image_net_error);
                tvEmptyText.setText("网络异常");
                break;
        }
    }
}
