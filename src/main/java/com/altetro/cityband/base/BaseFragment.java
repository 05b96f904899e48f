/*
 * Wraps each screen's layout in a shared frame with a title bar, keeps that root view across view
 * recreation, and passes dialogs, errors, date picking, file checks and input hiding to the
 * hosting BaseActivity. On the first onCreateView it stores the inflater and calls the subclass
 * hook onCreateView(container), which must call a setView overload so that rootView is set. Later
 * calls detach and return the cached root. Two progress dialogs are built lazily and reused. For
 * the keyboard, one global-layout listener measures keyboardHeight into a static field and another
 * sizes a spacer view from it; onDestroy removes both.
 */
package com.altetro.cityband.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.altetro.cityband.R;
import com.altetro.cityband.api.HttpDao;
import com.altetro.cityband.api.NetCallBack;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.interfaces.DialogListener;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.SuperTextView;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements NetCallBack {

    /**
     * Application context, set in onAttach. The activity itself is held in context, which is set
     * in onAttach and again on the first onCreateView; the progress dialogs are built with it.
     */
    protected Context mContext;
    protected Context context;
    /**
     * Root returned by onCreateView. Once it is non-null, later onCreateView calls reuse it
     * instead of running the subclass hook again.
     */
    private View rootView;
    protected ImageView leftImag;
    protected TextView rightImg;
    protected TextView tvLeft;
    protected SafeTextView tvTitle;
    protected View baseTitleTop;//标题布局
    private Dialog mProgressDialog;
    private Dialog mProgressDialog2;
    private RotateAnimation mRotateAnimation;
    private LayoutInflater mInflate;
    protected HttpDao httpDao;

    /**
     * Keyboard visibility from the previous layout pass, so keyboardHeight is measured only when
     * the keyboard goes from hidden to shown.
     */
    protected boolean isVisibleForLast = false;
    /**
     * Static, so a height measured in one fragment is shared by every BaseFragment. It stays 0
     * until the first measurement, and setListenerToRootView sizes its spacer from it.
     */
    protected static int keyboardHeight;
    /**
     * 状态栏view
     */
    protected View mStatusBarView;
    protected ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private ViewTreeObserver.OnGlobalLayoutListener rootViewLayoutListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity.getApplicationContext();
        this.context = getActivity();
    }

    public AppContext getApplication() {
        return (AppContext) getActivity().getApplication();
    }

    /**
     * 设置布局文件id
     *
     * @param layoutResID 布局文件id
     */
    public View setView(int layoutResID, ViewGroup container, String titleStr) {
        View activityRootView = mInflate.inflate(R.layout.fragment_base,
                container, false);
        LinearLayout bodyLayout = activityRootView
                .findViewById(R.id.view_baseactivity_framelayout);

        // The container is used only for layout params and nothing is attached. The child is then
        // added to the body with MATCH_PARENT in both directions, which replaces the size given by
        // its own root.
        View childView = mInflate.inflate(layoutResID, container, false);
        bodyLayout.addView(childView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView = activityRootView;
        return setView(activityRootView, titleStr, true);
    }

    /**
     * 设置布局文件id
     *
     * @param layoutResID 布局文件id
     */
    public View setView(int layoutResID, ViewGroup container, String titleStr, boolean canBack) {
        View activityRootView = mInflate.inflate(R.layout.fragment_base, container, false);
        LinearLayout bodyLayout = activityRootView.findViewById(R.id.view_baseactivity_framelayout);
        View childView = mInflate.inflate(layoutResID, container, false);
        bodyLayout.addView(childView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView = activityRootView;
        return setView(activityRootView, titleStr, canBack);
    }

    /**
     * When onCreateView is true, inflate attaches the base layout to container and returns
     * container itself. The body lookup and rootView then refer to the container.
     */
    public View setView(int layoutResID, ViewGroup container, boolean onCreateView, String titleStr) {
        View activityRootView = mInflate.inflate(R.layout.fragment_base,
                container, onCreateView);
        LinearLayout bodyLayout = activityRootView
                .findViewById(R.id.view_baseactivity_framelayout);
        View childView = mInflate.inflate(layoutResID, container, false);
        bodyLayout.addView(childView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        return setView(activityRootView, titleStr, true);
    }

    /**
     * Finishing step shared by the overloads. decorView must contain layout_top and tvTitle. When
     * canBack is false the whole title bar is GONE and takes no space, but the title text is still
     * set.
     */
    public View setView(View decorView, String titleStr, boolean canBack) {
        rootView = decorView;
        baseTitleTop = decorView.findViewById(R.id.layout_top);
        tvTitle = decorView.findViewById(R.id.tvTitle);
        if (!canBack) {
            baseTitleTop.setVisibility(View.GONE);
        }
        tvTitle.setText(titleStr);
        // Binding runs after the caller's layout is in the body, so this fragment's annotated
        // fields resolve against both the frame and the child views.
        ButterKnife.bind(this, decorView);

        return decorView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // A new HttpDao is created on every call, even when the cached root is reused. onErr hands
        // the current one to the activity.
        httpDao = new HttpDao(this);
        // A cached root can still be attached to the parent of the previous view. Removing it
        // first avoids the framework's "child already has a parent" error when it is attached
        // again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            setHasOptionsMenu(true);
            this.context = getActivity();
            // Stored before the hook runs because every setView overload inflates with mInflate.
            this.mInflate = inflater;
            // If the hook never calls setView, rootView stays null and this returns null, which
            // leaves the fragment without a view.
            onCreateView(container);
        }
        return rootView;
    }

    /**
     * 加载中
     */
    public void showProgressDialog() {
        // The first call builds the dialog from layout_pb and later calls show the same instance.
        // Any exception while showing is logged and the dialog is dismissed if it is up.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(context, R.style.DialogStyle);
                Window dialogWindow = mProgressDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setContentView(R.layout.layout_pb);
                }
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * 关闭加载中
     */
    public void dismissProgressDialog() {
        // Dismisses only a dialog that is showing, so calling it when nothing was shown does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 加载中
     */
    public void showProgressDialog2() {
        try {
            if (mProgressDialog2 == null) {
                mProgressDialog2 = new Dialog(context, R.style.DialogStyle);
                Window dialogWindow = mProgressDialog2.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setContentView(R.layout.layout_pb);
                }
            }
            // Set on every show so the back key cannot cancel this dialog; only
            // dismissProgressDialog2 closes it.
            mProgressDialog2.setCancelable(false);
            mProgressDialog2.show();
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog2();
        }
    }

    /**
     * 关闭加载中
     */
    public void dismissProgressDialog2() {
        if (mProgressDialog2 != null && mProgressDialog2.isShowing()) {
            mProgressDialog2.dismiss();
        }
    }

    /**
     * Called once per instance, from onCreateView while rootView is still null. It must build the
     * layout through setView.
     */
    public abstract void onCreateView(ViewGroup container);

    /**
     * 启动Activity
     *
     * @param targetActivity 目标Activity
     */
    protected void startActivity(Class<?> targetActivity) {
        // The Intent is built first, but it is launched only while the fragment is attached to an
        // activity.
        Intent intent = new Intent(getActivity(), targetActivity);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * 携带数据跳转
     *
     * @param targetActivity 目标activity
     * @param key            key
     * @param value          value
     */
    protected void startActivity(Class<?> targetActivity, String key, Serializable value) {
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.putExtra(key, value);
        // This resolves to Fragment.startActivity(Intent), not to the Class overloads declared
        // here.
        startActivity(intent);
    }

    protected void startActivity4Result(Class<?> targetActivity, int requestCode, String key, Serializable value) {
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.putExtra(key, value);
        // Started through the activity, so the result arrives at the activity's onActivityResult
        // with requestCode, not at this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 携带数据跳转
     *
     * @param targetActivity 目标activity
     * @param bundle         数据
     */
    protected void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String msg, DialogListener listener) {
        FragmentActivity activity = getActivity();
        // Does nothing when the host is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog(msg, listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The keyboard listeners sit on the activity's window, which outlives this fragment.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(rootViewLayoutListener);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String msg, int id) {

    }

    /**
     * 请求出错: handled as the host activity handles its own (BaseActivity.onErr).
     */
    @Override
    public void onErr(String msg, int id) {
        // Only the dialog from showProgressDialog is closed here; the one from showProgressDialog2
        // stays up.
        dismissProgressDialog();
        ((BaseActivity) getActivity()).onErr(httpDao, msg);
    }

    /**
     * This and the delegates below cast the host to BaseActivity, so the fragment must be hosted
     * by one.
     */
    protected void getSelectedDate(int type, String title, SuperTextView saveTextView) {
        ((BaseActivity) getActivity()).getSelectedDate(type, title, saveTextView);
    }

    protected boolean isNotOkFile(String path) {
        return ((BaseActivity) getActivity()).isNotOkFile(path);
    }

    protected boolean isFileSizeToBig(String path) {
        return ((BaseActivity) getActivity()).isFileSizeToBig(path);
    }

    protected void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        // Runs on every global layout of the window. A visible frame below 80% of the decor height
        // counts as keyboard shown. For example, with a 2000 px decor and a 1200 px frame the
        // ratio is 0.6, so it counts as shown, and keyboardHeight becomes 2000 - 1200 - 60 = 740
        // when the status bar is 60 px.
        onGlobalLayoutListener = () -> {
            //判断窗口可见区域大小
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = decorView.getHeight();
            //可见区域小于屏幕高度的80%时认为键盘弹出
            boolean isVisible = (double) (r.bottom - r.top) / screenHeight < 0.8;
            /****************通过反射获取状态栏高度******************/
            Class<?> c = null;
            Object obj = null;
            Field field = null;
            int x = 0;
            int statusBarHeight = 0;
            try {
                // The status bar height is read from the platform's internal dimen class by
                // reflection. If any step fails it stays 0, and the keyboard height then includes
                // the status bar area.
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                field = c.getField("status_bar_height");
                x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            /****************键盘高度需要减去状态栏高度******************/
            if (isVisible) {
                // Measured only on the hidden-to-shown transition; later layout passes while the
                // keyboard stays open keep the first value.
                if (isVisible != isVisibleForLast) {
                    keyboardHeight = screenHeight - (r.bottom - r.top) - statusBarHeight;
                    Log.i("keyboardHeight==1213==", keyboardHeight + "");
                }
            }
            isVisibleForLast = isVisible;
        };
        //添加布局改变监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 在根布局添加一监听器，使他的监听器会监听界面所有布局的改变，从而达到监听键盘的开启与隐藏
     *
     * @param viewContent 要填充的控件
     */
    protected void setListenerToRootView(final View viewContent) {

        // The activity's content frame. This local variable shadows the rootView field.
        final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        // The listener is kept in rootViewLayoutListener so that onDestroy can remove it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(rootViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The spacer takes keyboardHeight while the keyboard is shown and 0 otherwise. It
                // gets LinearLayout params, so its parent is expected to be a LinearLayout. If no
                // height has been measured yet, the spacer stays at 0 even while shown.
                boolean result = isKeyboardShown(rootView);
                if (result) {
                    //键盘弹出时，占位控件高度设为键盘高度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT, keyboardHeight);
                    viewContent.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT, 0);
                    viewContent.setLayoutParams(params);
                }
            }
        });

    }


    /**
     * 判断键盘弹出的工具方法
     */
    protected boolean isKeyboardShown(View rootView) {
        // The threshold is in dp and scaled by density. For example, at density 3 the keyboard
        // counts as shown when the view bottom is more than 300 px below the bottom of the visible
        // frame.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    protected void hideInput() {
        ((BaseActivity) getActivity()).hideInput();
    }

    /**
     * 是否有权限管理人
     */
    protected boolean isLeader() {
        // True only when the stored isLeader flag is true and the stored type equals 2.
        return SharePreferenceUtils.getBoolean(getContext(), "isLeader")
                && SharePreferenceUtils.getInt(getContext(), "type") == 2;
    }
}
