/*
 * Runs a top-up screen: it fetches payment channels, shows them and their preset amounts in two
 * three-column grids, and turns the user's choice into a recharge order. initData opens a loading
 * dialog and asks PersonCenterPresenter for channels. showPayWayResult fills PayWayList, picks the
 * default channel, builds AmountArray from it and creates both adapters. Picking a channel posts
 * message 1 to the handler, which rebuilds the amounts. Message 2 copies the chosen preset into
 * the edit field and locks it, while touching the field unlocks it and clears every preset. The
 * recharge button reads the preset or typed amount, checks it against the channel minimum and
 * passes it to RechargePresenter.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.ChooseMoneyRecyclerViewAdapter;
import demo.mall.com.myapplication.adapter.PayWayRecyclerViewAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.Iview.IRechargeFragment;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentItemEntity;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentMoney;
import demo.mall.com.myapplication.mvp.entity.RechargePostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.mvp.presenter.RechargePresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentRecharge1 extends BaseFragment implements IRechargeFragment,IPersonCenterFragment {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.recycler_recharge_way)
    RecyclerView recyclerRechargeWay;
    @BindView(R.id.recycler_recharge_money)
    RecyclerView recyclerRechargeMoney;
    @BindView(R.id.edt_other_money)
    EditText edtOtherMoney;
    @BindView(R.id.btn_do_recharge)
    Button btnDoRecharge;
    @BindView(R.id.txt_recharge_hint)
    TextView txtRechargeHint;
    private RechargePresenter presenter;
    private PersonCenterPresenter personCenterPresenter;
    private ChooseMoneyRecyclerViewAdapter mMoneyAdapter;
    /**
     * Channel list shared by reference with mWayAdapter; each entry's selected flag drives both
     * the grid highlight and which channel the recharge click checks against.
     */
    private ArrayList<PayListResultContentItemEntity> PayWayList = new ArrayList<>();
    /**
     * Preset amounts of the selected channel, shared with mMoneyAdapter; it is refilled in place
     * after clear(), so the adapter keeps seeing the same list instance.
     */
    private ArrayList<PayListResultContentMoney> AmountArray = new ArrayList<>();
    private PayWayRecyclerViewAdapter mWayAdapter;
    /**
     * Channel whose id goes into the order; set by the default pick in showPayWayResult and by
     * each tap in the channel grid.
     */
    private PayListResultContentItemEntity SelectedWay;
    @BindView(R.id.panel_main)
    View panel_main;
    /**
     * Focus subscription from onClickAction, released in onDestroyView.
     */
    private Subscription fouceSub;

    /**
     * Creates the fragment with the given bundle as its arguments, so callers pass data through
     * the bundle rather than a constructor.
     */
    public static FragmentRecharge1 newInstance(Bundle bundle) {
        FragmentRecharge1 fragmentFive = new FragmentRecharge1();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_recharge1;
    }

    @Override
    public void initView() {
        // Views must be bound before any listener below touches them; the presenters take this
        // fragment as their view and are handed to addLifeCircle.
        ButterKnife.bind(this, root);
        txtTitle.setText("充值");
        btnLeft.setOnClickListener(ExitClickListener);
        btnDoRecharge.setOnClickListener(onClickListener);
        presenter = new RechargePresenter(this);
        personCenterPresenter = new PersonCenterPresenter(this);
        addLifeCircle(presenter);
        addLifeCircle(personCenterPresenter);
        // The touch listener unlocks the field for typing, and onClickAction hides the keyboard
        // when the field loses focus.
        edtOtherMoney.setOnTouchListener(onTouchListener);
        onClickAction(edtOtherMoney);
        // Touching elsewhere on the panel makes the field unfocusable, which drops its focus and
        // so reaches the keyboard-hiding path; returning false leaves the touch to other handlers.
        panel_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtOtherMoney.setFocusable(false);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The dialog stays up until showPayWayResult clears it.
        DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
        personCenterPresenter.getPayWay();
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Returns false so the EditText still handles the touch itself and can take focus after being
     * made focusable here; deselecting every preset makes the click handler read the typed amount
     * instead.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.edt_other_money:
                    for (PayListResultContentMoney item : AmountArray) {
                        item.setSelected(false);
                    }
                    if (mMoneyAdapter != null) {
                        mMoneyAdapter.notifyDataSetChanged();
                    }
                    edtOtherMoney.setCursorVisible(true);
                    edtOtherMoney.setFocusableInTouchMode(true);
                    edtOtherMoney.setFocusable(true);
                    edtOtherMoney.setTextColor(getResources().getColor(R.color.white));
                    edtOtherMoney.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_projectcolor));
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private void onClickAction(final View view) {
        // throttleFirst passes the first focus change and drops any others within the next 200 ms;
        // only a loss of focus (false) hides the soft keyboard.
        fouceSub = RxView.focusChanges(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        switch (view.getId()) {
                            case R.id.edt_other_money:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtOtherMoney.getWindowToken(), 0);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RechargePostContentEntity entity;
            switch (v.getId()) {
                case R.id.btn_do_recharge:
                    // The first selected preset wins, else the typed text is used; e.g. with
                    // preset "50" selected the amount is 50.0 and the field is ignored. Each break
                    // leaves the switch, so a failed check stops before any order is made.
                    entity = new RechargePostContentEntity();
                    entity.setDepositAmount(0);
                    try {
                        boolean isSelected = false;
                        for (PayListResultContentMoney item : AmountArray) {
                            if (item.isSelected()) {
                                float money = Float.valueOf(item.getMoney());
                                entity.setDepositAmount(money);
                                isSelected = true;
                                break;
                            }
                        }
                        if (!isSelected) {
                            // An empty field stops here with a toast; non-numeric text such as
                            // "12a" throws NumberFormatException and lands in the catch below.
                            if (TextUtils.isEmpty(edtOtherMoney.getText().toString())) {
                                CommonUtils.ToastS(mContext, "金额不能为空，请重新输入");
                                break;
                            }
                            float money = Float.valueOf("" + edtOtherMoney.getText().toString());
                            entity.setDepositAmount(money);
                        }
                        // Zero and negative amounts are rejected, including the initial 0 if
                        // nothing replaced it.
                        if (entity.getDepositAmount() <= 0) {
                            CommonUtils.ToastS(mContext, "金额出错");
                            break;
                        }
                        PayListResultContentItemEntity tempChooseWay = null;
                        for (PayListResultContentItemEntity WayList : PayWayList) {
                            if (WayList.isSelected()) {
                                tempChooseWay = WayList;
                                break;
                            }
                        }
                        if (tempChooseWay != null) {
                            // Example: a channel minimum of 100 and an amount of 50 gives a toast
                            // naming the channel and its minimum.
                            if (entity.getDepositAmount() < tempChooseWay.getMinAmountSingle()) {
                                CommonUtils.ToastS(mContext, tempChooseWay.getChannelName() + "单笔最小充值金额为" + tempChooseWay.getMinAmountSingle());
                                break;
                            }
                            // The minimum comes from the channel flagged selected in PayWayList,
                            // while the channel id comes from SelectedWay; the channel tap and the
                            // default pick set both together.
                            if (SelectedWay != null) {
                                entity.setChannelId(SelectedWay.getChannelId());
                                presenter.makeRechargeOrder(entity);
                            }else {
                                CommonUtils.ToastS(mContext, "没有充值方式，无法充值");
                                break;
                            }
                        } else {
                            CommonUtils.ToastS(mContext, "出错了，亲，请重新充值");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        CommonUtils.ToastS(mContext, "出错了，亲，请重新充值");
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * messages are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1, posted after a channel tap: rebuilds AmountArray from the selected
                // channel, skipping empty entries and preselecting index 0, e.g. ["50","100"]
                // becomes 50 (selected) and 100. The break leaves the channel loop once a channel
                // with amounts is handled; a selected channel without amounts leaves AmountArray
                // empty.
                case 1:
                    for (PayListResultContentItemEntity WayList : PayWayList) {
                        if (WayList.isSelected()) {
                            AmountArray.clear();
                            if (WayList.getAmountArray() != null && !WayList.getAmountArray().isEmpty()) {
                                for (int i = 0; i < WayList.getAmountArray().size(); i++) {
                                    if (!TextUtils.isEmpty(WayList.getAmountArray().get(i))) {
                                        PayListResultContentMoney bean = new PayListResultContentMoney(1);
                                        bean.setMoney(WayList.getAmountArray().get(i));
                                        if (i == 0) {
                                            bean.setSelected(true);
                                        } else {
                                            bean.setSelected(false);
                                        }
                                        AmountArray.add(bean);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    mMoneyAdapter.notifyDataSetChanged();
                    break;
                // Message 2 refreshes the preset grid, copies the selected preset into the edit
                // field and locks it in the grey style, the reverse of onTouchListener.
                case 2:
                    mMoneyAdapter.notifyDataSetChanged();
                    for (PayListResultContentMoney item : AmountArray) {
                        if (item.isSelected()) {
                            edtOtherMoney.setText("" + item.getMoney());
                            break;
                        }
                    }
                    edtOtherMoney.setCursorVisible(false);
                    edtOtherMoney.setFocusableInTouchMode(false);
                    edtOtherMoney.setFocusable(false);
                    edtOtherMoney.setTextColor(getResources().getColor(R.color.grey));
                    edtOtherMoney.setBackground(getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showResult(boolean flag, String msg) {
        // Only failures are shown; a successful order produces no visible result here.
        if (!flag) {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void onSupportVisible() {
        // Without logged-in user info the screen closes itself as it becomes visible.
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Ends the focus subscription so it no longer reacts to the edit field once the view is
        // gone.
        if (fouceSub != null && !fouceSub.isUnsubscribed()) {
            fouceSub.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void showLogOut() {

    }

    @Override
    public void showPersonInfo(boolean flag, String msg) {

    }

    @Override
    public void showPayWayResult(boolean flag, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        if (flag) {
            // Only a successful result with at least one channel builds the grids; otherwise just
            // the dialog is cleared.
            if (Config.PayList != null && Config.PayList.getPaymentChannels() != null && Config.PayList.getPaymentChannels().size() > 0) {
                PayWayList.addAll(Config.PayList.getPaymentChannels());
                boolean isHasDefault = false;
                // Every channel is first deselected; if several are flagged default the last one
                // wins, because each later match deselects SelectedWay. Example: [A, B default, C
                // default] ends with C selected.
                for (int i = 0; i < PayWayList.size(); i++) {
                    PayWayList.get(i).setSelected(false);
                    if (PayWayList.get(i).isDefault()) {
                        if (SelectedWay != null) SelectedWay.setSelected(false);
                        PayWayList.get(i).setSelected(true);
                        SelectedWay = PayWayList.get(i);
                        isHasDefault = true;
                    }
                }
                // With no default the first channel is used; the size check above guarantees index
                // 0 exists.
                if (!isHasDefault) {
                    PayWayList.get(0).setSelected(true);
                    SelectedWay = PayWayList.get(0);
                }
                AmountArray.clear();
                // The i == 0 test uses the raw index, so if the first entry is empty no preset
                // starts selected: ["", "50"] yields 50 unselected and leaves the edit field
                // untouched.
                for (int i = 0; SelectedWay.getAmountArray() != null && i < SelectedWay.getAmountArray().size(); i++) {
                    if (!TextUtils.isEmpty(SelectedWay.getAmountArray().get(i))) {
                        PayListResultContentMoney bean = new PayListResultContentMoney(1);
                        bean.setMoney(SelectedWay.getAmountArray().get(i));
                        if (i == 0) {
                            bean.setSelected(true);
                            edtOtherMoney.setText("" + bean.getMoney());
                        } else {
                            bean.setSelected(false);
                        }
                        AmountArray.add(bean);
                    }
                }
                // A channel tap selects only the tapped entry, shows its minimum in the hint,
                // refreshes this grid and posts message 1 so the amounts follow the new channel.
                mWayAdapter = new PayWayRecyclerViewAdapter(mContext, PayWayList, Glide.with(mContext), new PayWayRecyclerViewAdapter.Action() {
                    @Override
                    public void doAction(int position) {
                        for (PayListResultContentItemEntity entity : PayWayList) {
                            entity.setSelected(false);
                        }
                        PayWayList.get(position).setSelected(true);
                        txtRechargeHint.setText("充值金额(最低" + PayWayList.get(position).getMinAmountSingle() + ")");
                        SelectedWay = PayWayList.get(position);
                        mWayAdapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(1);
                    }
                });
                recyclerRechargeWay.setLayoutManager(new GridLayoutManager(_mActivity, 3));
                recyclerRechargeWay.setHasFixedSize(true);
                recyclerRechargeWay.setAdapter(mWayAdapter);


                // The money adapter receives the handler, which gives it a way to post messages
                // such as 2 back to this fragment.
                mMoneyAdapter = new ChooseMoneyRecyclerViewAdapter(mContext, AmountArray, handler);
                recyclerRechargeMoney.setLayoutManager(new GridLayoutManager(_mActivity, 3));
                recyclerRechargeMoney.setHasFixedSize(true);
                recyclerRechargeMoney.setAdapter(mMoneyAdapter);
            }
        }
    }
}
