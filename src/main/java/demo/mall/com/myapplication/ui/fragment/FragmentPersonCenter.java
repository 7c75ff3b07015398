/*
 * Personal center page: shows the signed-in user's nickname, balance, points and order count, and
 * routes each menu row to its screen. One shared click listener switches on the view id; nearly
 * every case first tests Config.UserInfo and opens RLoginActivity when it is null, otherwise it
 * pushes the matching fragment or activity. Each time the page becomes visible it either asks the
 * presenter for fresh personal info behind a loading dialog or shows the logged-out state, and
 * showPersonInfo then fills the header from Config.UserInfo. Logging out goes through a confirm
 * dialog to presenter.doLogOut, and showLogOut wipes the stored credentials and the in-memory
 * user.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priletec.utils.SPUtil;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.activity.RechargeActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.CircleImageView;

public class FragmentPersonCenter extends BaseFragment implements IPersonCenterFragment {
    @BindView(R.id.ic_profile)
    CircleImageView icProfile;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;
    @BindView(R.id.txt_integral)
    TextView txt_integral;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.panel_recharge)
    RelativeLayout panelRecharge;
    @BindView(R.id.panel_withdrawal)
    RelativeLayout panelWithdrawal;
    @BindView(R.id.panel_order)
    RelativeLayout panelOrder;
    @BindView(R.id.panel_today_update_record)
    RelativeLayout panelTodayUpdateRecord;
    @BindView(R.id.panel_today_redpacket_record)
    RelativeLayout panelTodayRedpacketRecord;
    @BindView(R.id.panel_merge_order_record)
    RelativeLayout panelMergeOrderRecord;
    @BindView(R.id.panel_fund_list)
    RelativeLayout panelFundList;
    @BindView(R.id.panel_exchange)
    RelativeLayout panelExchange;
    @BindView(R.id.panel_share)
    RelativeLayout panelShare;
    @BindView(R.id.panel_notice)
    RelativeLayout panel_notice;
    @BindView(R.id.panel_modify_pwd)
    RelativeLayout panelModifyPwd;
    @BindView(R.id.panel_authentication)
    RelativeLayout panelAuthentication;
    @BindView(R.id.panel_about_us)
    RelativeLayout panelAboutUs;
    @BindView(R.id.btn_logout)
    RelativeLayout btnLogout;
    @BindView(R.id.panel_scroll)
    ScrollView panelScroll;
    @BindView(R.id.txt_title_my_order)
    TextView txtTitleMyOrder;
    @BindView(R.id.txt_title_notice)
    TextView txt_title_notice;
    @BindView(R.id.txt_title_modify_pwd)
    TextView txtTitleModifyPwd;
    @BindView(R.id.txt_title_authentication)
    TextView txtTitleAuthentication;
    @BindView(R.id.txt_title_exchange)
    TextView txtTitleExchange;
    @BindView(R.id.txt_title_fund_list)
    TextView txtTitleFundList;
    @BindView(R.id.txt_title_share)
    TextView txtTitleShare;
    @BindView(R.id.txt_title_about_us)
    TextView txtTitleAboutUs;
    @BindView(R.id.txt_title_logout)
    TextView txtTitleLogout;
    @BindView(R.id.txt_title_today_update_record)
    TextView txtTitleTodayUpdateRecord;
    @BindView(R.id.txt_title_today_redpacket_record)
    TextView txtTitleTodayRedpacketRecord;
    @BindView(R.id.txt_title_merge_order_record)
    TextView txtTitleMergeOrderRecord;

    /**
     * Created in initView; initData and onSupportVisible call into it, so it must exist before
     * either runs.
     */
    private PersonCenterPresenter presenter;
    /**
     * Shared by every clickable view bound in initView; adding a row needs both a
     * setOnClickListener call there and a case here.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Profile picture and nickname act only when logged out; for a signed-in user the
                // click does nothing.
                case R.id.ic_profile://头像点击
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.txt_nick_name://昵称点击
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.panel_withdrawal://提现
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentCashWithdrawal.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_recharge://充值
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Recharge is a separate activity started from the host activity, not a
                        // fragment pushed on this stack.
                        Intent intent = new Intent(_mActivity, RechargeActivity.class);//充值页面
                        _mActivity.startActivity(intent);

                    }
                    break;
                case R.id.panel_order://我的订单
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentMyOrderList.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_merge_order_record://我的并单记录
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentMergeOrderRecord.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_exchange://兑换
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentExchangeList.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_share://分享
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentShare.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_today_update_record://我的今日升级记录
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentMyUpgradeRecord.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_today_redpacket_record://我的今日红包记录
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentMyRedPacketRecord.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_fund_list://资金流水
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentRechargeHistory.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_modify_pwd://修改密码
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // This entry's factory takes a String argument, given an empty one here,
                        // instead of a Bundle.
                        start(FragmentResetPsw.newInstance(""));
                    }
                    break;
                case R.id.panel_notice:
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentNoticeList.newInstance(new Bundle()));
                    }
                    break;
                case R.id.panel_authentication://实名认证
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        start(FragmentAuthentication.newInstance(new Bundle()));
                    }
                    break;
                // The only entry that opens without checking Config.UserInfo.
                case R.id.panel_about_us://关于我们
                    start(FragmentAboutUs.newInstance(new Bundle()));
                    break;
                case R.id.btn_logout://退出
                    if (Config.UserInfo == null) {
                        Intent intent = new Intent(mContext, RLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Only the right-hand button logs out; the left-hand callback is empty.
                        MyDialog.getDialog(mContext, "温馨提示", "确认是否注销", "取消", "确定", new MyDialog.doAction() {
                            @Override
                            public void doLeft() {
                            }

                            @Override
                            public void doRight() {
                                presenter.doLogOut();
                            }
                        }).show();
                    }
                    break;
                // Any other view id is ignored.
                default:
                    break;
            }
        }
    };

    public static FragmentPersonCenter newInstance(Bundle bundle) {
        FragmentPersonCenter fragmentFive = new FragmentPersonCenter();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_person_center;
    }

    @Override
    public void initView() {
        // Must bind first, because every field used below is filled in by this call.
        ButterKnife.bind(this, root);
        panelRecharge.setOnClickListener(onClickListener);
        panelWithdrawal.setOnClickListener(onClickListener);
        panelOrder.setOnClickListener(onClickListener);
        panelTodayUpdateRecord.setOnClickListener(onClickListener);
        panelTodayRedpacketRecord.setOnClickListener(onClickListener);
        panelMergeOrderRecord.setOnClickListener(onClickListener);
        panelModifyPwd.setOnClickListener(onClickListener);
        panelAuthentication.setOnClickListener(onClickListener);
        panelExchange.setOnClickListener(onClickListener);
        panelFundList.setOnClickListener(onClickListener);
        panelShare.setOnClickListener(onClickListener);
        panelAboutUs.setOnClickListener(onClickListener);
        panel_notice.setOnClickListener(onClickListener);
        btnLogout.setOnClickListener(onClickListener);
        icProfile.setOnClickListener(onClickListener);
        txtNickName.setOnClickListener(onClickListener);

        presenter = new PersonCenterPresenter(this);
        addLifeCircle(presenter);
    }

    @Override
    public void initData() {
        // The pay-way result arrives in showPayWayResult, which does nothing with it.
        presenter.getPayWay();
    }

    /**
     * Runs every time the page comes back into view, so personal info is re-fetched on each
     * return, not just once.
     */
    @Override
    public void onSupportVisible() {
        if (Config.UserInfo != null) {
            txtBalance.setVisibility(View.VISIBLE);
            txt_integral.setVisibility(View.VISIBLE);
            // The dialog is cleared in showPersonInfo on both success and failure.
            DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
            presenter.getPersonInfo();
        } else {
            txtNickName.setText("未登录");
            // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
            // shift between states.
            txtBalance.setVisibility(View.INVISIBLE);
            txt_integral.setVisibility(View.INVISIBLE);
        }
        if (Config.IS_GO_TO_MY_ORDER_LIST) {
            // One-shot flag: it is reset before navigating so the next time the page becomes
            // visible it does not open the order list again.
            Config.IS_GO_TO_MY_ORDER_LIST = false;
            start(FragmentMyOrderList.newInstance(new Bundle()));
        }
        super.onSupportVisible();
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        // Reacts only to the command matching the into_guess_parity1 string resource and hands the
        // event content to the next fragment.
        if (_mActivity.getResources().getString(R.string.into_guess_parity1).equals(event.getCommand())) {
            start(FragmentGuessParityFive.newInstance(event.getContent()));
        }
    }

    @Override
    public void showLogOut() {
        // Stored username and password are overwritten with empty strings, and the in-memory user
        // cleared, before the login screen opens.
        SPUtil.putString(mContext, "username", "");
        SPUtil.putString(mContext, "password", "");
        Config.UserInfo = null;
        Intent intent = new Intent(mContext, RLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showPersonInfo(boolean success, String result) {
        DialogManager.getInstance().clearLoadDialog();
        if (success) {
            // Displayed values are read from Config.UserInfo, not from result; result is used only
            // as the toast text on failure, and a null Config.UserInfo here would throw
            // NullPointerException.
            txtNickName.setText(CommonUtils.phone2NickName("" + Config.UserInfo.getCellPhone()));
            txtBalance.setText("" + Config.UserInfo.getBalance());
            txt_integral.setText("" + Config.UserInfo.getPoints());
            // Hidden on every successful load, regardless of the user's data.
            panelAuthentication.setVisibility(View.GONE);
            // A count of 0 shows the plain title; e.g. a count of 3 shows "我的订单(" then "3" in red
            // then ")".
            if (Config.UserInfo.getOrderDealCount() == 0) {
                txtTitleMyOrder.setText("我的订单");
            } else {
                String value = "" + Config.UserInfo.getOrderDealCount();
                txtTitleMyOrder.setText("我的订单(");
                // The span covers the whole number, from 0 to value.length, so multi-digit counts
                // are colored entirely.
                txtTitleMyOrder.append(SpannableUtil.getForegroundColorSpan(mContext, "" + value, 0,
                        value.length(), mContext.getResources().getColor(R.color.red)));
                txtTitleMyOrder.append(")");
            }
        } else {
            CommonUtils.ToastS(mContext, result);
        }
    }

    @Override
    public void showPayWayResult(boolean success, String result) {
    }

    @Override
    public boolean onBackPressedSupport() {
        // Assumes the context is a BaseFragmentActivity and hands back handling to it; returning
        // true marks the press as consumed here.
        BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) mContext;
        baseFragmentActivity.onBackPressedSupport();
        return true;
    }
}
