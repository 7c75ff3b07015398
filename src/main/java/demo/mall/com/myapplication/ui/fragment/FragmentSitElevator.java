/*
 * Shows one order's live quote and lets the user guess whether the price goes up or down. initData
 * reads the order JSON from the arguments into OrderID and HQCode, loads the chart page and
 * creates the presenter. Half a second after the fragment becomes visible, a handler message binds
 * QuotationService; MyConn then gives the binder the code, price URL and time and starts it.
 * Events whose command matches quotation_service_event update and colour the price. The up and
 * down buttons post an UPDOWN guess, and showResult either opens FragmentSitElevatorDetail or
 * shows a toast; becoming invisible cancels the pending bind and unbinds.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.priletec.utils.CommonUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeChoice;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.mvp.Iview.IGuessParityFragment;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.QuotationEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
import demo.mall.com.myapplication.service.QuotationService;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.PopupRule;

/**
 * 坐电梯主页面
 */
public class FragmentSitElevator extends BaseFragment implements IGuessParityFragment
{

    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_now_price)
    TextView txtNowPrice;
    @BindView(R.id.main_webview)
    WebView mainWebview;
    @BindView(R.id.btn_up_lift)
    Button btnUpLift;
    @BindView(R.id.btn_down_lift)
    Button btnDownLift;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;

    /**
     * Stays null until MyConn.onServiceConnected assigns it.
     */
    private QuotationService.IMyBinder iMyBinder;
    private GuessParityPresenter presenter;
    //规则解释
    private PopupRule popupRule;

    /**
     * OrderID and HQCode are filled in initData, so button clicks and the service connection
     * depend on initData having run first.
     */
    private String OrderID;
    private String HQCode;
    private Intent ServiceIntent;
    private MyConn myConn;

    /**
     * The bundle must hold the order JSON under "OrderID"; showResult also reads "type" from it
     * and passes that on.
     */
    public static FragmentSitElevator newInstance(Bundle bundle)
    {
        FragmentSitElevator fragmentRight = new FragmentSitElevator();
        fragmentRight.setArguments(bundle);
        return fragmentRight;
    }

    @Override
    public int setLayout()
    {
        return R.layout.fragment_sit_elevator;
    }

    @Override
    public void initView()
    {
        // Binding has to happen before any view field is touched, because the fields are null
        // until then.
        ButterKnife.bind(this, root);
        txtTitle.setText("坐电梯");
        btnLeft.setOnClickListener(ExitClickListener);
        txtRight.setVisibility(View.VISIBLE);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum size first or the icon would not appear.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_help_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtRight.setCompoundDrawables(drawable, null, null, null);
        txtRight.setOnClickListener(onClickListener);
    }

    @Override
    public void initData()
    {
        // The "OrderID" argument must be present, because itemdata is dereferenced straight away.
        String orderstr = bundle.getString("OrderID");
        Gson gson = new Gson();
        MyOrderListResultContentItem itemdata = gson.fromJson(orderstr, MyOrderListResultContentItem.class);
        // Appending "" turns whatever getOrderID returns into text, for example 123 becomes "123".
        OrderID = itemdata.getOrderID() + "";
        HQCode = itemdata.getGoodsHQCode();
        presenter = new GuessParityPresenter(this);
        addLifeCircle(presenter);
        btnUpLift.setOnClickListener(onClickListener);
        btnDownLift.setOnClickListener(onClickListener);
        txtGoodName.setText(CommonUtils.makeEllipsis(itemdata.getGoodsName(), 10) + "实时行情");
        ServiceIntent = new Intent(mContext, QuotationService.class);
        myConn = new MyConn();

        // Without HqSetting the WebView stays empty; MyConn skips starting the price feed under
        // the same condition.
        if(Config.HqSetting != null)
        {
            // The "{0}" placeholder in the chart template is replaced by the quote code, for
            // example "code={0}" with HQCode "AG" gives "code=AG".
            String url = Config.HqSetting.getHQ_CHART_URL().replace("{0}", HQCode);
            mainWebview.loadUrl(url);

            mainWebview.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
            mainWebview.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Loading the URL in the same view and returning true keeps every followed
                    // link inside this WebView.
                    view.loadUrl(url);
                    //使用自带webview中打开链接,不使用手机浏览器
                    return true;
                }
            });
        }
    }



    /**
     * 行情数据
     */
    @Override
    public void doMainCallBack(DataSynEvent event)
    {
        // Only events with this command are handled; every other event is ignored.
        if(event.getCommand().equals(mContext.getResources().getString(R.string.quotation_service_event)))
        {
            Bundle bundle = event.getContent();
            Gson gson2 = new Gson();
            QuotationEntity entity = gson2.fromJson(bundle.getString("hq"), QuotationEntity.class);
            // The close value is parsed with Float.valueOf, so it must be numeric text.
            txtNowPrice.setText(CommonUtil.Float2String(Float.valueOf(entity.getC())));
            //判断是涨还是跌
            if(entity.isUp())
            {
                txtNowPrice.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            else
            {
                txtNowPrice.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                //上行
                case R.id.btn_up_lift:
                    // The loading dialog stays open until showResult clears it for an UPDOWN
                    // action.
                    DialogManager.getInstance().showLoadingDialog(mContext, "正在加载中.....");
                    UpgradeGoodsPostContentEntity upEntity = new UpgradeGoodsPostContentEntity();
                    // The two button branches differ only in this choice value; the order ID and
                    // the UPDOWN type are the same.
                    upEntity.setChioce(EnumUpgradeChoice.UP.value());
                    upEntity.setOrderID(OrderID);
                    upEntity.setUpgradeType(EnumUpgradeType.UPDOWN.value());
                    presenter.postGuessData(upEntity);
                    break;
                //下行
                case R.id.btn_down_lift:
                    DialogManager.getInstance().showLoadingDialog(mContext, "正在加载中.....");
                    UpgradeGoodsPostContentEntity downEntity = new UpgradeGoodsPostContentEntity();
                    downEntity.setChioce(EnumUpgradeChoice.DOWN.value());
                    downEntity.setOrderID(OrderID);
                    downEntity.setUpgradeType(EnumUpgradeType.UPDOWN.value());
                    presenter.postGuessData(downEntity);
                    break;
                case R.id.txt_right:
                    // The popup is created once and reused, and the isShowing check stops a second
                    // show while it is already open.
                    if(popupRule == null)
                    {
                        popupRule = new PopupRule(mContext);
                    }
                    popupRule.setData(EnumUpgradeType.UPDOWN.value());
                    if(!popupRule.isShowing())
                    {
                        popupRule.show((View) root.findViewById(R.id.panel_main));
                    }
                    break;
            }
        }
    };


    @Override
    public void showResult(boolean suc, String msg, UpgradeGoodsPostContentEntity action)
    {
        // Results for other upgrade types are ignored here, and that includes leaving the loading
        // dialog untouched.
        if(action.getUpgradeType() == EnumUpgradeType.UPDOWN.value())
        {
            DialogManager.getInstance().clearLoadDialog();

            if(suc)
            {
                Bundle goodsBundle = new Bundle();
                goodsBundle.putString("content", msg);
                // The posted action is sent back as JSON so the detail page receives the choice,
                // the order ID and the type.
                goodsBundle.putString("action", new Gson().toJson(action));
                goodsBundle.putString("type", bundle.getString("type"));
                start(FragmentSitElevatorDetail.newInstance(goodsBundle));
            }
            else
            {
                CommonUtils.ToastS(mContext, msg);
            }
        }
    }

    /**
     * The remaining interface callbacks are left empty because this screen acts only on
     * showResult.
     */
    @Override
    public void showPercentage(boolean suc, String msg)
    {

    }

    /**
     *  订单验证后跳转到等待开奖页面
     * @param bean
     */
    @Override
    public void gotoWaitPage(CheckGuessContentResultEntity bean)
    {
    }

    @Override
    public void showOpenPrizeTime(boolean suc, String msg)
    {

    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity entity)
    {

    }

    @Override
    public void onSupportVisible()
    {
        // Message 1 triggers the service bind in the handler after 500 ms.
        handler.sendEmptyMessageDelayed(1, 500);
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible()
    {
        try
        {
            // The pending message is removed first so that a bind cannot happen after the unbind.
            // unbindService throws if the service was never bound, for example when the fragment
            // is hidden within 500 ms, and the catch absorbs that.
            handler.removeMessages(1);
            mContext.unbindService(myConn);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onSupportInvisible();
    }

    /**
     * 连接行情服务，设置参数并启动行情推送
     */
    private class MyConn implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The code is set before the HqSetting check, so the binder receives it even when the
            // feed is not started.
            iMyBinder = (QuotationService.MyBinder)service;
            iMyBinder.setCode(HQCode);
            if(Config.HqSetting == null)
            {
                return;
            }
            iMyBinder.setUrl(Config.HqSetting.getHQ_PRICE_URL());
            // The start time comes from CommonUtils.getCurrentTimeMins at the moment of
            // connection.
            iMyBinder.setTime(CommonUtils.getCurrentTimeMins());
            iMyBinder.doStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
        }
    }

    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            try
            {
                // BIND_AUTO_CREATE creates the service if it is not running, and the same myConn
                // is reused on every visible cycle so that onSupportInvisible can unbind it.
                mContext.bindService(ServiceIntent, myConn, Context.BIND_AUTO_CREATE);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    };

}
