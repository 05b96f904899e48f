/*
 * Shows messages in reused list rows with a title, content, time and a right arrow, and dealJump
 * maps a tapped message to a screen. The screen depends on the message's jump type together with
 * values read through SharePreferenceUtils: the user type (1 shipper, 2 driver), the audit status
 * and the leader flag. After choosing the screen, dealJump sends a read notification for an unread
 * message through HttpDao, with this adapter as the callback, so the reply arrives in onSuccess or
 * onErr.
 */
package com.altetro.cityband.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.CompanyCarListActivity;
import com.altetro.cityband.activity.DriverAuthenticationActivity;
import com.altetro.cityband.activity.DriverAuthenticationDetailActivity;
import com.altetro.cityband.activity.MyCarListActivity;
import com.altetro.cityband.activity.OrderDetailsActivity;
import com.altetro.cityband.activity.bill.WayBillDetailActivity;
import com.altetro.cityband.activity.driverLeader.DriverLeaderSchedulerActivity;
import com.altetro.cityband.activity.goods.CheckCompanyAuthActivity;
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.activity.goods.CompanyWaybillDetailActivity;
import com.altetro.cityband.activity.goods.SchedulListActivity;
import com.altetro.cityband.api.HttpDao;
import com.altetro.cityband.api.NetCallBack;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.bean.MessageBean;
import com.altetro.cityband.utils.LogUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.SafeTextView;

import java.util.List;

public class MessageAdapter extends BasedAdapter implements NetCallBack {
    private String status;
    private Context mContext;

    public MessageAdapter(Context context, List<?> list, String status) {
        super(context, list);
        this.status = status;
        mContext = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows must hold MessageBean.DataBean; any other element makes this cast throw.
        MessageBean.DataBean dataBean = (MessageBean.DataBean) getList().get(i);
        int jumpType = dataBean.getJumpType();//1待调度 2已调度 3已填运单 4待签收 5账户变动 6审核结果 7车辆挂靠
        // A recycled row is reused as it is, so every piece of view state set below must be set
        // again on each call.
        if (view == null) {
            view = inflate(R.layout.item_message);
        }

        SafeTextView tvItemMessageTitle = get(view, R.id.tv_item_message_title);
        SafeTextView tvItemMessageContent = get(view, R.id.tv_item_message_content);
        SafeTextView tvItemMessageTime = get(view, R.id.tv_item_message_time);
        ImageView imageRight = get(view, R.id.image_rihgt);

        tvItemMessageTitle.setText(dataBean.getTitle());
        tvItemMessageContent.setText(dataBean.getContent());
        tvItemMessageTime.setText(dataBean.getTime());

        // 复用的item需先恢复箭头显示
        imageRight.setVisibility(View.VISIBLE);
        // The arrow is hidden for type 5 and for any type outside 1 to 7, the cases where dealJump
        // never opens a screen; INVISIBLE keeps its space, so the text does not shift.
        switch (jumpType){
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                imageRight.setVisibility(View.INVISIBLE);
                break;
            case 6:
                break;
            case 7:
                break;
            default:
                imageRight.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public void dealJump(int pos) {
        MessageBean.DataBean dataBean = (MessageBean.DataBean) getList().get(pos);
        int jumpType = dataBean.getJumpType();
        int auditStatus = SharePreferenceUtils.getInt(mContext, "auditStatus");
        int type = SharePreferenceUtils.getInt(AppContext.getInstance(), "type");//1货主 2司机
        // Any stored type other than 1 or 2 leaves both role flags false, so every role-dependent
        // case below opens nothing.
        boolean isCompanyUser = type == 1;
        boolean isDriver = type == 2;
        Intent intent = new Intent();

        switch (jumpType){
            case 1://1待调度
                if (isDriver){
                    intent.setClass(mContext, OrderDetailsActivity.class);
                    intent.putExtra("goodsId", dataBean.getBusinessId());
                    intent.putExtra("type", 1);// 0货主 1司机
                    mContext.startActivity(intent);
                }
                break;
            case 2://已调度
                if (isCompanyUser){//货主可以查看
                    intent.setClass(mContext, SchedulListActivity.class);
                    intent.putExtra("id", dataBean.getBusinessId());
                    mContext.startActivity(intent);
                }
                break;
            case 3://已填运单
                if (isCompanyUser){//货主可以查看
                    intent.setClass(mContext, CompanyWaybillDetailActivity.class);
                    intent.putExtra("id", dataBean.getBusinessId());
                    mContext.startActivity(intent);
                }else if(isDriver){
                    // Drivers get the waybill screen keyed by billId rather than id.
                    intent.setClass(mContext, WayBillDetailActivity.class);//司机
                    intent.putExtra("billId", dataBean.getBusinessId());
                    mContext.startActivity(intent);
                }
                break;
            case 4://待签收
                // isLeader also requires the stored type to be 2, so only leader drivers reach the
                // scheduler.
                if (isLeader()){//带车队长可以查看
                    startActivity(DriverLeaderSchedulerActivity.class);
                }
                break;
            case 5://账户变动
                break;
            case 6://审核结果
                if (isCompanyUser){
                    // For a shipper, auditStatus 1 opens CompanyAuthenticationActivity and any
                    // other value opens CheckCompanyAuthActivity.
                    if (auditStatus == 1){
                        startActivity(CompanyAuthenticationActivity.class);
                    }else {
                        startActivity(CheckCompanyAuthActivity.class);
                    }
                }else if(isDriver){
                    // For a driver, 1 opens the authentication form with isUserIn set, 2 to 4 open
                    // the detail screen, and any other value, e.g. 0, opens nothing.
                    if (auditStatus == 1){
                        Intent intent1 = new Intent(mContext, DriverAuthenticationActivity.class);
                        intent1.putExtra("isUserIn", true);
                        mContext.startActivity(intent1);
                    }else if(auditStatus == 2 || auditStatus == 3 || auditStatus == 4){
                        startActivity(DriverAuthenticationDetailActivity.class);
                    }
                }
                break;
            // This is the last case, so it needs no break; type 5 and unknown types take no
            // action.
            case 7://车辆挂靠
                if (isCompanyUser){
                    intent.setClass(mContext, CompanyCarListActivity.class);
                    mContext.startActivity(intent);
                }else if(isDriver){
                    intent.setClass(mContext, MyCarListActivity.class);
                    mContext.startActivity(intent);
                }
        }

        //已读接口
        if (!dataBean.isHasRead()){
            // Runs after navigation for every jump type, even when no screen opened, as long as
            // the message is unread; the stored user name becomes the last path segment.
            String url = "https://api.example:10010/v1/api/base/remove/" + SharePreferenceUtils.getString(mContext, "name");
            // The whole DataBean is posted as the body with request code 0, and the reply comes
            // back to this adapter through onSuccess or onErr.
            new HttpDao(this).post(url, dataBean, 0);
        }
    }

    @Override
    public void onSuccess(String content, int i) {
            // The reply is only logged; the item's read state in the list is not changed here.
            LogUtil.e("已读接口返回：" + content);
    }

    @Override
    public void onErr(String content, int i) {
            LogUtil.e("已读接口返回：" + content);
    }

    /**
     * True only when the isLeader flag is set and the stored type is 2, the driver value.
     */
    protected boolean isLeader(){
        return SharePreferenceUtils.getBoolean(mContext, "isLeader")
                && SharePreferenceUtils.getInt(mContext, "type") == 2;
    }
}
