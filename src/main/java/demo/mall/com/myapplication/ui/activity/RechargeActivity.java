/*
 * Lets the user pick a payment channel and an amount, then submits a recharge order. initData
 * shows a loading dialog and asks PersonCenterPresenter for channels. showPayWayResult copies them
 * from Config.PayList, selects one, builds the amount list and creates both grid adapters.
 * PayWayList, AmountArray, SelectedWay and the txt_money text are shared state: channel taps and
 * the Handler's messages rebuild or restyle them. The recharge button reads txt_money and the
 * selected channel before calling RechargePresenter.makeRechargeOrder.
 */
package demo.mall.com.myapplication.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.ChooseMoneyRecyclerViewAdapter1;
import demo.mall.com.myapplication.adapter.PayWayRecyclerViewAdapter;
import demo.mall.com.myapplication.base.BaseActivity;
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
import java.util.Set;

import rx.Subscription;

public class RechargeActivity extends BaseActivity implements IRechargeFragment,IPersonCenterFragment{

    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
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
    @BindView(R.id.recycler_recharge_way)
    RecyclerView recyclerRechargeWay;
    @BindView(R.id.recycler_recharge_money)
    RecyclerView recyclerRechargeMoney;
    @BindView(R.id.btn_do_recharge)
    CardView btnDoRecharge;

    @BindView(R.id.panel_main)
    View panel_main;

    @BindView(R.id.txt_recharge_hint)
    TextView txtRechargeHint;

    @BindView(R.id.txt_money)
    TextView txt_money;

    private Subscription fouceSub;

    private PayWayRecyclerViewAdapter mWayAdapter;

    private ChooseMoneyRecyclerViewAdapter1 mMoneyAdapter;

    /**
     * Filled only by showPayWayResult. The channel adapter shows this same list, and the
     * isSelected flags on its items mark the chosen channel.
     */
    private ArrayList<PayListResultContentItemEntity> PayWayList=new ArrayList<>();

    /**
     * Preset amounts of the selected channel (type 1), followed by one custom-amount entry (type
     * 2) whose money is "0". The money adapter is built on this list, so it is cleared and
     * refilled in place and then refreshed.
     */
    private ArrayList<PayListResultContentMoney> AmountArray=new ArrayList<>();

    /**
     * The channel whose id goes into the order. It is set at load time and on each channel tap.
     */
    private PayListResultContentItemEntity SelectedWay;

    private RechargePresenter presenter;

    private PersonCenterPresenter personCenterPresenter;

    @Override
    public int setLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);

        txtTitle.setText("充值");

        btnLeft.setOnClickListener(ExitListener);

        btnDoRecharge.setOnClickListener(onClickListener);

        presenter=new RechargePresenter(this);

        personCenterPresenter=new PersonCenterPresenter(this);

        addLifeCircle(presenter);

        addLifeCircle(personCenterPresenter);

        // The listener always returns false, so the touch still reaches panel_main's normal
        // handling. It only locks the custom-amount field and hides the keyboard.
        panel_main.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Before a channel list has loaded, including when it comes back empty, there is
                // no money adapter and the touch is ignored.
                if(mMoneyAdapter==null){
                    return false;
                }

                EditText edtOtherMoney = mMoneyAdapter.getmEdittext();
                edtOtherMoney.setCursorVisible(false);
                edtOtherMoney.setFocusableInTouchMode(false);
                edtOtherMoney.setFocusable(false);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()&& RechargeActivity.this.getCurrentFocus()!=null){
                    if (RechargeActivity.this.getCurrentFocus().getWindowToken()!=null) {
                        imm.hideSoftInputFromWindow(RechargeActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                return false;
            }
        });
    }

    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_do_recharge:
                    RechargePostContentEntity entity=new RechargePostContentEntity();
                    // The amount starts at 0, so if parsing fails it stays 0 and the order is
                    // never sent.
                    entity.setDepositAmount(0);
                    try{
                        // The amount comes from txt_money, not from the adapter. An empty text,
                        // such as after picking a channel with no amounts, makes Float.valueOf
                        // throw NumberFormatException, which the catch below turns into a toast.
                        float money=Float.valueOf(txt_money.getText().toString());
                        entity.setDepositAmount(money);

                        // break leaves the switch, so no order is made. This catches the custom
                        // entry's "0": for example, a channel whose amounts are all empty puts "0"
                        // in txt_money, and the user gets the error toast.
                        if(entity.getDepositAmount()<=0){
                            CommonUtils.ToastS(RechargeActivity.this, "金额出错");
                            break;
                        }

                        PayListResultContentItemEntity tempChooseWay=null;

                        // Takes the first channel marked selected. It is used only for the
                        // minimum-amount check.
                        for(PayListResultContentItemEntity WayList:PayWayList){
                            if(WayList.isSelected()){
                                tempChooseWay=WayList;
                                break;
                            }
                        }

                        if(tempChooseWay!=null){
                            // For example, with a single-payment minimum of 10, an amount of 5
                            // shows a toast naming the channel and its minimum, and the order is
                            // not sent.
                            if(entity.getDepositAmount()<tempChooseWay.getMinAmountSingle()){
                                CommonUtils.ToastS(RechargeActivity.this, tempChooseWay.getChannelName()+"单笔最小充值金额为"+tempChooseWay.getMinAmountSingle());
                                break;
                            }
                        }else{
                            CommonUtils.ToastS(RechargeActivity.this, "出错了，亲，请重新充值");
                            break;
                        }

                        // The channel id comes from SelectedWay, which the load code and channel
                        // taps keep pointing at the selected entry.
                        if(SelectedWay!=null){
                            entity.setChannelId(SelectedWay.getChannelId());
                            presenter.makeRechargeOrder(entity);
                        }else{
                            CommonUtils.ToastS(RechargeActivity.this, "没有充值方式，无法充值");
                        }

                    }
                    catch (NumberFormatException e){
                        e.printStackTrace();
                        CommonUtils.ToastS(RechargeActivity.this, "出错了，亲，请重新充值");
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 1 is sent when a channel is tapped. This handler is also given to the money adapter.
     * Cases 2 and 3 need mMoneyAdapter to exist already.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    for(PayListResultContentItemEntity WayList:PayWayList){
                        if(WayList.isSelected()){

                            // The rebuild follows the same rules as in showPayWayResult. Selection
                            // goes by the raw index, so when entry 0 is empty no preset starts out
                            // selected.
                            AmountArray.clear();

                            // A selected way without amounts does not end the search
                            if(WayList.getAmountArray()==null||WayList.getAmountArray().isEmpty()){
                                txt_money.setText("");
                                continue;
                            }

                            for(int i=0;i<WayList.getAmountArray().size();i++){

                                if(!TextUtils.isEmpty(WayList.getAmountArray().get(i))){
                                    PayListResultContentMoney bean=new PayListResultContentMoney(1);
                                    bean.setMoney(WayList.getAmountArray().get(i));
                                    if(i==0){
                                        bean.setSelected(true);
                                    }else{
                                        bean.setSelected(false);
                                    }
                                    AmountArray.add(bean);
                                }
                            }
                            PayListResultContentMoney bean=new PayListResultContentMoney(2);
                            bean.setMoney("0");
                            bean.setSelected(false);
                            AmountArray.add(bean);

                            // Index 0 is the first non-empty preset, or the custom entry's "0"
                            // when none are non-empty.
                            txt_money.setText(""+AmountArray.get(0).getMoney());

                            break;
                        }
                    }
                    // The refresh runs even when no channel is selected, and the amount list then
                    // keeps its old contents.
                    mMoneyAdapter.refresh();
                    break;
                case 2:
                    // Shows the first selected amount and locks the custom field again.
                    for(PayListResultContentMoney item:AmountArray){
                        if(item.isSelected()){
                            txt_money.setText(""+item.getMoney());
                            break;
                        }
                    }

                    EditText edtOtherMoney = mMoneyAdapter.getmEdittext();
                    edtOtherMoney.setCursorVisible(false);
                    edtOtherMoney.setFocusableInTouchMode(false);
                    edtOtherMoney.setFocusable(false);

                    mMoneyAdapter.refresh();
                    break;
                case 3:
                    // Resets every cached preset cell to grey with black text. It then puts the
                    // selected amount in txt_money and unlocks the custom field with red styling
                    // for typing.
                    Set<BaseViewHolder> vhSet=mMoneyAdapter.getVhSet();
                    for(BaseViewHolder helper:vhSet){
                        View view=helper.getConvertView().findViewById(R.id.txt_count);
                        if(view!=null){
                            view.setBackground(getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
                            ((TextView)view).setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                    for(PayListResultContentMoney item:AmountArray){
                        if(item.isSelected()){
                            txt_money.setText(""+item.getMoney());
                            break;
                        }
                    }

                    EditText edtOtherMoney1 = mMoneyAdapter.getmEdittext();
                    edtOtherMoney1.setCursorVisible(true);
                    edtOtherMoney1.setFocusableInTouchMode(true);
                    edtOtherMoney1.setFocusable(true);
                    edtOtherMoney1.setBackground(getResources().getDrawable(R.drawable.shape_corner_line_red_new_bg_white));
                    edtOtherMoney1.setTextColor(getResources().getColor(R.color.new_red));

                    break;
                case 4:
                    // The amount text is taken from the "content" bundle entry and shown as is. It
                    // is checked only when the recharge button is pressed.
                    String str=msg.getData().getString("content");
                    txt_money.setText(str);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {

        // The loading dialog is cleared at the top of showPayWayResult, whether the request
        // succeeded or failed.
        DialogManager.getInstance().showLoadingDialog(RechargeActivity.this, "加载中......");
        personCenterPresenter.getPayWay();

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void showResult(boolean flag,String msg) {
        if(!flag){
            CommonUtils.ToastS(RechargeActivity.this, msg);
        }
    }

    @Override
    public void onDestroy() {

        if(fouceSub!=null&&!fouceSub.isUnsubscribed()){
            fouceSub.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void showLogOut() {
    }

    @Override
    public void showPersonInfo(boolean flag,String msg) {
    }

    @Override
    public void showPayWayResult(boolean flag,String msg) {
        // If flag is false, or the channel list is null or empty, nothing else happens: no
        // adapters are created and the page stays empty.
        DialogManager.getInstance().clearLoadDialog();

        if(flag){

            if(Config.PayList!=null&&Config.PayList.getPaymentChannels()!=null&&Config.PayList.getPaymentChannels().size()>0){

                // Appends the channels to whatever PayWayList already holds.
                PayWayList.addAll(Config.PayList.getPaymentChannels());

                boolean isHasDefault=false;

                // A channel flagged as default becomes selected. If several are flagged, only the
                // last one stays selected and becomes SelectedWay.
                for(int i=0;i<PayWayList.size();i++){
                    // Each item is cleared first, so only the default flags decide the selection.
                    PayWayList.get(i).setSelected(false);
                    if(PayWayList.get(i).isDefault()){
                        if(SelectedWay!=null) SelectedWay.setSelected(false);
                        PayWayList.get(i).setSelected(true);
                        SelectedWay=PayWayList.get(i);
                        isHasDefault=true;
                    }
                }

                // When no channel is marked default, the first one is selected.
                if(!isHasDefault){
                    PayWayList.get(0).setSelected(true);
                    SelectedWay=PayWayList.get(0);
                }

                // The hint shows the selected channel's single-payment minimum.
                txtRechargeHint.setText("充值金额(最低"+SelectedWay.getMinAmountSingle()+")");

                AmountArray.clear();

                // A null amount array yields only the custom entry. Then txt_money shows "0",
                // which the recharge button rejects.
                for(int i=0;SelectedWay.getAmountArray()!=null&&i<SelectedWay.getAmountArray().size();i++){

                    if(!TextUtils.isEmpty(SelectedWay.getAmountArray().get(i))){
                        PayListResultContentMoney bean=new PayListResultContentMoney(1);
                        bean.setMoney(SelectedWay.getAmountArray().get(i));
                        if(i==0){
                            bean.setSelected(true);
                        }else{
                            bean.setSelected(false);
                        }
                        AmountArray.add(bean);
                    }
                }
                PayListResultContentMoney bean=new PayListResultContentMoney(2);
                bean.setMoney("0");
                bean.setSelected(false);
                AmountArray.add(bean);

                txt_money.setText(""+AmountArray.get(0).getMoney());

                // Tapping a channel selects only that position, updates the hint and SelectedWay,
                // redraws the grid, and sends message 1 to rebuild the amounts.
                mWayAdapter = new PayWayRecyclerViewAdapter(RechargeActivity.this, PayWayList, Glide.with(RechargeActivity.this), new PayWayRecyclerViewAdapter.Action() {
                    @Override
                    public void doAction(int position) {

                        for(PayListResultContentItemEntity entity:PayWayList){
                            entity.setSelected(false);
                        }
                        PayWayList.get(position).setSelected(true);
                        txtRechargeHint.setText("充值金额(最低"+PayWayList.get(position).getMinAmountSingle()+")");
                        SelectedWay=PayWayList.get(position);
                        mWayAdapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(1);
                    }
                });

                recyclerRechargeWay.setLayoutManager(new GridLayoutManager(RechargeActivity.this, 3));
                recyclerRechargeWay.setHasFixedSize(true);
                recyclerRechargeWay.setAdapter(mWayAdapter);

                // The money adapter gets AmountArray and the handler, so the handler's cases work
                // on the same list it displays.
                mMoneyAdapter = new ChooseMoneyRecyclerViewAdapter1(RechargeActivity.this, AmountArray, handler);

                recyclerRechargeMoney.setLayoutManager(new GridLayoutManager(RechargeActivity.this, 3));
                recyclerRechargeMoney.setHasFixedSize(true);
                recyclerRechargeMoney.setAdapter(mMoneyAdapter);
            }

        }

    }
}
