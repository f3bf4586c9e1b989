/*
 * Base for portrait-only activities. onCreate registers the activity with ActivityManager and runs
 * the subclass hooks setContentView, initView and setListener around a ButterKnife bind, and
 * onDestroy hands the activity back to ActivityManager. It also provides a reused toast, a lazily
 * built loading dialog, and keyboard hiding on outside taps.
 */
package com.ixrilor.shopkeeper.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrilor.shopkeeper.manager.ActivityManager;
import com.ixrilor.shopkeeper.util.ExitUtils;
import com.ixrilor.shopkeeper.util.InputUtils;
import com.ixrilor.shopkeeper.view.dialog.KLoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    private Toast toast;
    private KLoadingDialog kLoadingDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
        context = this;

        // This must run before ButterKnife.bind, which looks up views in the layout this hook
        // sets; initView and setListener then see the bound fields.
        setContentView(savedInstanceState);

        // 初始化butterknife
        ButterKnife.bind(this);

        initView();

        setListener();
    }

    public abstract void setContentView(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void setListener();

    public void showToast(String string) {
        // One Toast is kept and given new text with setText, so repeated calls reuse it instead of
        // creating a new toast each time.
        if (toast == null) {
            toast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        } else {
            toast.setText(string);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void showLoadingDialog() {
        if (kLoadingDialog == null) {
            kLoadingDialog = new KLoadingDialog(this).builder();
        }
        kLoadingDialog.showDialog();
    }

    public void showLoadingDialog(String msg) {
        if (kLoadingDialog == null) {
            kLoadingDialog = new KLoadingDialog(this).builder();
        }
        kLoadingDialog.setTitle(msg);
        kLoadingDialog.showDialog();
    }

    /**
     * Does nothing if no dialog has been built or if it has been dismissed.
     */
    public void updateLoadingDialog(String msg){
        if (kLoadingDialog != null){
            kLoadingDialog.updateText(msg);
        }
    }

    public void dismissLoadingDialog() {
        if (kLoadingDialog != null) {
            kLoadingDialog.dismiss();
            // Clearing the reference means the next show builds a fresh dialog, and
            // updateLoadingDialog does nothing until then.
            kLoadingDialog = null;
        }
    }

    public void exitApp(){
        ExitUtils.exitApplication(this,null);
    }

    /**
     * 点击空白区域隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the activity itself, meaning no child view consumed them, arrive
        // here; the keyboard hides on the press, not on the release.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputUtils.hideSoftInputFromWindow(this,getCurrentFocus());
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getAppManager().finishActivity(this);
    }
}
