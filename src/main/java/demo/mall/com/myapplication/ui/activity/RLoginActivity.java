/*
 * Hosts the login-related fragments in one container and picks the one to show from the integer
 * intent extra "rlogin": 2 shows FragmentRegister, 3 FragmentForget, 4 FragmentResetPsw, and 1 or
 * any other value FragmentLogin. initView binds views, measures the screen and loads that
 * fragment, and initData then creates the LoginPresenter. A grant of storage permission (code 5)
 * opens QRActivity for result code 99, and that result is passed on to the register fragment. Of
 * the view callbacks, only showCategoriesResult does anything.
 */
package demo.mall.com.myapplication.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;
import demo.mall.com.myapplication.ui.fragment.FragmentForget;
import demo.mall.com.myapplication.ui.fragment.FragmentLogin;
import demo.mall.com.myapplication.ui.fragment.FragmentRLoginMain;
import demo.mall.com.myapplication.ui.fragment.FragmentRegister;
import demo.mall.com.myapplication.ui.fragment.FragmentResetPsw;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;

public class RLoginActivity extends BaseFragmentActivity implements BaseMainFragment.OnBackToFirstListener, ILoginFragment {

    /**
     * Static, so the value from the latest launch is seen by every instance and stays after this
     * activity ends. It is 0 when the extra is absent.
     */
    public static int RLOGIN_TAG = 0;

    @BindView(R.id.rl_container)
    FrameLayout rl_container;

    private BaseFragment baseFragment;

    private LoginPresenter presenter;

    /**
     * Screen width in pixels, set by getDisplayInfomation during initView and 0 before that.
     */
    public int pwidth=0;

    public int pheight=0;

    @Override
    public void onBackToFirstFragment() {
        pop();
    }

    @Override
    public int setLayoutID() {
        return R.layout.activity_rlogin;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getDisplayInfomation();

        RLOGIN_TAG = this.getIntent().getIntExtra("rlogin", 0);

        if (RLOGIN_TAG == 1) {
            // If a FragmentLogin is already present, it is reused and no second root fragment is
            // loaded. The same check guards each branch.
            baseFragment = findFragment(FragmentLogin.class);
            if (baseFragment == null) {
                baseFragment = FragmentLogin.newInstance("登录");
                loadRootFragment(R.id.rl_container, baseFragment,true, true);
            }
        } else if (RLOGIN_TAG == 2) {
            baseFragment = findFragment(FragmentRegister.class);
            if (baseFragment == null) {
                baseFragment = FragmentRegister.newInstance("注册");
                loadRootFragment(R.id.rl_container, baseFragment,true, true);
            }
        } else if (RLOGIN_TAG == 3) {
            baseFragment = findFragment(FragmentForget.class);
            if (baseFragment == null) {
                baseFragment = FragmentForget.newInstance("忘记密码");
                loadRootFragment(R.id.rl_container, baseFragment,true, true);
            }
        } else if (RLOGIN_TAG == 4) {
            baseFragment = findFragment(FragmentResetPsw.class);
            if (baseFragment == null) {
                baseFragment = FragmentResetPsw.newInstance("修改密码");
                loadRootFragment(R.id.rl_container, baseFragment,true, true);
            }
        } else {
            // Any tag outside 1 to 4, including the default 0, falls back to the login fragment.
            baseFragment = findFragment(FragmentLogin.class);
            if (baseFragment == null) {
                baseFragment = FragmentLogin.newInstance("登录");
                loadRootFragment(R.id.rl_container,  baseFragment, true, true);
            }
        }
    }

    @Override
    public void initData() {
        presenter = new LoginPresenter(this);
        addLifeCircle(presenter);

        if(RLOGIN_TAG==0){
        }
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * On API 17 and later getRealSize gives the full display size, including system bars. Earlier
     * versions use getSize, which leaves out some decoration, so the same device can report
     * different values.
     */
    private void getDisplayInfomation(){

        int sdkVersion= Build.VERSION.SDK_INT;

        Point point=new Point();

        if(sdkVersion>=17) {

            getWindowManager().getDefaultDisplay().getRealSize(point);

        }else{

            getWindowManager().getDefaultDisplay().getSize(point);

        }

        pwidth=point.x;

        pheight=point.y;
    }


    @Override
    public void showLoginResult(boolean flag, String msg) {

    }

    @Override
    public void showHqSetting(String msg) {

    }

    @Override
    public void showCategoriesResult(boolean flag, String msg) {
        // Only failures are shown, as a toast with the given message; a success shows nothing.
        if(!flag){
            CommonUtils.ToastS(RLoginActivity.this, msg);
        }
    }

    @Override
    public void showBannerList(boolean flag,String msg) {

    }

    @Override
    protected void onDestroy() {
        DialogManager.getInstance().clearLoadDialog();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 99 is the QRActivity launch from requestStorageSuccess. It is handled here and not
        // passed to super, and a result other than RESULT_OK is dropped without notice.
        if(requestCode==99){
            if(resultCode==Activity.RESULT_OK){
                String temp=data.getExtras().getString("result","");
                // An empty "result" string gives a failure toast. Otherwise the text and the key
                // "referee" go to CommonUtils.getValueByName, and its return value goes to the
                // register fragment if one is present.
                if(!TextUtils.isEmpty(temp)){
                    FragmentRegister fragmentRegister = findFragment(FragmentRegister.class);
                    if(fragmentRegister!=null){
                        fragmentRegister.setCodeResult(CommonUtils.getValueByName(temp,"referee"));
                    }
                }else{
                    CommonUtils.ToastS(RLoginActivity.this, "获取失败");
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @PermissionDenied(5)
    public void requestStorageFailed(){
        CommonUtils.ToastS(RLoginActivity.this, "权限开启失败");
    }

    /**
     * Tied to code 5 through the generated proxy. It starts QRActivity with request code 99, which
     * onActivityResult expects.
     */
    @PermissionGrant(5)
    public void requestStorageSuccess(){
        Log.e("ll_rr", "权限开启成功");
        Intent i = new Intent(RLoginActivity.this, QRActivity.class);
        startActivityForResult(i, 99);
    }

}
