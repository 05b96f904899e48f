/*
 * Sets up the to-do page: a title bar without a back button, a team-scheduler entry shown only to
 * leaders, and an OperationsMessageFragment added into fl_home_list as a child to list the
 * messages.
 */
package com.altetro.cityband.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.driverLeader.DriverLeaderSchedulerActivity;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.fragment.message.OperationsMessageFragment;

/**
 * 首页待办：业务消息（待调度、待签收、审核结果等，点击跳转处理）；车队长另有车队调度入口
 */
public class HomeFragment extends BaseFragment {

    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_home, container, "待办");
        view.findViewById(R.id.image_left).setVisibility(View.GONE);
        View tvLeaderScheduler = view.findViewById(R.id.tv_leader_scheduler);
        // Non-leaders keep the layout's own visibility for this entry; only this branch shows it
        // and attaches the click.
        if (isLeader()) {
            tvLeaderScheduler.setVisibility(View.VISIBLE);
            tvLeaderScheduler.setOnClickListener(v -> startActivity(DriverLeaderSchedulerActivity.class));
        }
        // Added through the child manager, so the message list is created and destroyed with this
        // fragment.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_home_list, new OperationsMessageFragment())
                .commit();
    }
}
