/*
 * Lists system messages for the phone number saved under "name". onCreateView hides the base
 * title, finds the refresh layout and sends the first request, and each pull-to-refresh sends it
 * again with type 2. onSuccess and onErr both end the refresh animation. A successful response
 * with a non-empty data list gets a new MessageAdapter whose item clicks go to dealJump, while an
 * empty or null list shows the no-message layout.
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
 * 系统消息
 */
public class SystemMessageFragment extends BaseFragment {
    /**
     * Passed to httpDao.get as the request code; the callbacks here ignore it.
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
        View v = setView(R.layout.fragment_system_message, viewGroup, "");
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        baseTitleTop.setVisibility(View.GONE);
        // Called last: getMessage sets the refresh listener, so swipeRefreshLayout must already be
        // found.
        getMessage();
    }

    private void getMessage() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        String phone = SharePreferenceUtils.getString(mContext, "name");
        // An empty stored phone skips the request, so no callback follows.
        if (!TextUtils.isEmpty(phone)) {
            String uri = "https://api.example:10010/v1/api/base/message/" + phone;
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "2");
            httpDao.get(uri, map, MSG_JPUSH);
        }
    }

    @Override
    public void onSuccess(String msg, int code) {
        super.onSuccess(msg, code);
        swipeRefreshLayout.setRefreshing(false);
        LogUtil.i("=====jpush:" + msg);
        // A false success flag shows the server's message text as an error toast instead.
        if (JsonUtil.getJsonBoolean(msg, "success")) {
            List<MessageBean.DataBean> list = JsonUtil.getJsonList(msg, MessageBean.DataBean.class, "data");
            if (list != null && list.size() > 0) {
                ll_no_message.setVisibility(View.GONE);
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
