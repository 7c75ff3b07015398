/*
 * Landing screen offering login and registration. Each of the two text buttons gets a throttled
 * click stream, and its handler pushes FragmentLogin or FragmentRegister through start(). The
 * stored subscription is released when the view is destroyed.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.widgets.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentRLoginMain extends BaseFragment{
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    private Subscription subscription;

    /**
     * Stores arg under "argument"; nothing in this class reads it back.
     */
    public static FragmentRLoginMain newInstance(String arg) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", arg);
        FragmentRLoginMain fragmentOne = new FragmentRLoginMain();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }
    @Override
    public int setLayout() {
        return R.layout.fragment_rlogin_main;
    }
    @Override
    public void initView() {
        ButterKnife.bind(this,root);
        onClick(tv_login);
        onClick(tv_register);
    }
    @Override
    public void initData() {

    }
    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
    private void onClick(final View view) {
        // throttleFirst passes the first click and drops further clicks for 500 ms. Taps at 0, 300
        // and 600 ms therefore open screens at 0 and 600 only.
        subscription = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The handler branches on the captured view's id, so one method serves
                        // both buttons; any other id does nothing.
                        switch (view.getId()) {
                            case R.id.tv_login:
                                start(FragmentLogin.newInstance("登录"));
                                break;
                            case R.id.tv_register:
                                start(FragmentRegister.newInstance("注册"));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        // Releases the stored click subscription before the base class tears down the view.
        unsubscribe(subscription);
        super.onDestroyView();
    }
}
