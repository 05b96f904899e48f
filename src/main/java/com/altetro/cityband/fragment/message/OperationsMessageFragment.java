/*
 * Shows the operations message list. On creation it hides the base title bar and requests the
 * messages for the phone number stored under "name" with type 1, and each pull-to-refresh sends
 * the same request again. The reply arrives in onSuccess or onErr, and both stop the refresh
 * spinner. A non-empty data list replaces the list adapter, while an empty one shows the
 * no-message layout.
 */
package com.altetro.cityband.fragment.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.MessageAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.MessageBean;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.LogUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.MySwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 运营信息
 */
public class OperationsMessageFragment extends BaseFragment {
    /**
     * Request code handed to httpDao.get; onSuccess and onErr here do not check it.
     */
    public static final int MSG_JPUSH = 0x118;
    @BindView(R.id.mLvFirst)
    ListView mLvMessage;

    MySwipeRefreshLayout swipeRefreshLayout;
    private MessageAdapter mMessageAdapter;

    @BindView(R.id.ll_no_message)
    LinearLayout ll_no_message;

    @Override
    public void onCreateView(ViewGroup viewGroup) {
        View view = setView(R.layout.fragment_operations_message, viewGroup, "");
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        baseTitleTop.setVisibility(View.GONE);
        // Must run after swipeRefreshLayout is assigned, because getMessage registers the refresh
        // listener on it.
        getMessage();
    }

    private void getMessage() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        String phone = SharePreferenceUtils.getString(mContext, "name");
        // With no stored phone no request is sent, so neither onSuccess nor onErr runs.
        if (!TextUtils.isEmpty(phone)) {
            String uri = "https://api.example:10010/v1/api/base/message/" + phone;
            HashMap<String, String> map = new HashMap<>();
            // The system message request sends 2 here; this value is the only difference between
            // the two requests.
            map.put("type", "1");
            httpDao.get(uri, map, MSG_JPUSH);
        }
    }

    @Override
    public void onSuccess(String msg, int code) {
        super.onSuccess(msg, code);
        swipeRefreshLayout.setRefreshing(false);
        if (JsonUtil.getJsonBoolean(msg, "success")) {
            List<MessageBean.DataBean> list = JsonUtil.getJsonList(msg, MessageBean.DataBean.class, "data");
            if (list != null && list.size() > 0) {
                ll_no_message.setVisibility(View.GONE);
                // A new adapter is built on every successful load, so a refresh replaces the whole
                // list instead of appending to it.
                mMessageAdapter = new MessageAdapter(getActivity(), list, "1");
                mLvMessage.setAdapter(mMessageAdapter);
                mLvMessage.setOnItemClickListener((parent, view, position, id) -> mMessageAdapter.dealJump(position));
            } else {
                ll_no_message.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(msg, "message"), R.mipmap.icon_toast_err);
        }
    }

    @Override
    public void onErr(String msg, int code) {
        super.onErr(msg, code);
        swipeRefreshLayout.setRefreshing(false);
        LogUtil.i("-----jpush:" + msg);
        ToastUtils.showToasts(msg);
    }

    private void onRefresh() {
        getMessage();
    }
}
