/*
 * Shows one product's detail page for a regular, point-exchange or upgrade item and runs its
 * purchase flow. initView reads the type and id extras and asks ProductDetailActivityPresenter to
 * load data. The presenter calls back showProductView, showPointView or showUpgradeView, which
 * fill name, price and pic from GenericCache and mount the matching container fragment. A buy
 * click opens DialogActivity for a result; result code 9 leads through the Handler to a
 * confirmation dialog (message 2) and then to presenter.buy (message 1). After a successful buy,
 * PersonCenterPresenter refreshes the user info, and an order with goods type 1 opens the upgrade
 * chooser (message 3).
 */
package demo.mall.com.myapplication.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.mvp.presenter.ProductDetailActivityPresenter;
import demo.mall.com.myapplication.mvp.view.IProductDetailActivity;
import demo.mall.com.myapplication.ui.fragment.FragmentDetailContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentPointContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentUpgradeContainer;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.widgets.PayMoneyDialog;
import demo.mall.com.myapplication.widgets.PopupChooseUpgrade;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the view for both presenters: IProductDetailActivity callbacks handle loading and
 * buying, and IPersonCenterFragment callbacks handle the balance refresh after a purchase.
 */
public class ProductDetailActivity extends BaseFragmentActivity implements BaseMainFragment
        .OnBackToFirstListener, IProductDetailActivity, IPersonCenterFragment {
    private static String Tag = "ll_rr_" + ProductDetailActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.rl_container)
    FrameLayout rl_container;
    @BindView(R.id.card_buy)
    CardView card_buy;
    /**
     * Screen size in pixels, filled by getDisplayInfomation during initView; pwidth sizes the
     * upgrade chooser popup.
     */
    public int pwidth = 0;
    public int pheight = 0;
    private ProductDetailActivityPresenter presenter;
    private PersonCenterPresenter personCenterPresenter;
    private ProductEntity productEntity;
    private UpgradeProductEntity upgradeProductEntity;
    /**
     * Product kind from the launching intent: "point" and "upgrade" select their own views and
     * fragments, and any other value is treated as a regular product.
     */
    private String type = "";
    private String id = "";
    private String name = "";
    /**
     * Unit price, or points per unit for point items; set by the show*View callbacks and
     * multiplied by count in the confirmation dialog.
     */
    private float price = 0f;
    private String pic = "";
    /**
     * Quantity returned by DialogActivity; it falls back to 1 when the result omits it.
     */
    private int count = 1;
    private float deliveryPrice = 0;
    /**
     * True from the moment a buy flow starts until it is cancelled, fails or completes; while it
     * is true, buy clicks are ignored.
     */
    private boolean isBuy = false;
    /**
     * Stays false until a load_detail_finish event arrives, so buy clicks made before the detail
     * has loaded do nothing.
     */
    private boolean canBuy = false;
    /**
     * Order returned by a successful buy; it is serialized to JSON when an upgrade option is
     * chosen.
     */
    private MyOrderListResultContentItem orderEntity;
    private Subscription subscription;
    private PayMoneyDialog payMoneyDialog;


    /**
     * Runs the purchase steps on the main thread by message code: 2 shows the confirmation dialog,
     * 1 submits the order and 3 opens the upgrade chooser.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        DialogManager.getInstance().showLoadingDialog(ProductDetailActivity.this,
                                "正在支付...");
                        // id must parse as a long; a parse failure lands in the catch, which
                        // closes the loading dialog and resets isBuy so the user can try again.
                        long i = Long.parseLong(id.trim());
                        presenter.buy(count, price, i);
                    } catch (Exception e) {
                        DialogManager.getInstance().clearLoadDialog();
                        isBuy = false;
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Total shown to the user; for example, price 12.5 with count 3 gives 37.5,
                    // labelled in yuan or, for point items, in points.
                    float total = price * count;
                    if (!type.equals("point")) {
                        payMoneyDialog = new PayMoneyDialog(ProductDetailActivity.this, "订单详情",
                                "商品名称", name, "商品数量", count + "", "付款金额", total + "元");
                    } else {
                        payMoneyDialog = new PayMoneyDialog(ProductDetailActivity.this, "订单详情",
                                "商品名称", name, "商品数量", count + "", "消耗积分", total + "积分");
                    }
                    payMoneyDialog.show(new PayMoneyDialog.OrderListener() {
                        @Override
                        public void onOk() {
                            payMoneyDialog.dismiss();
                            // Confirming hands off to message 1 instead of calling buy directly;
                            // isBuy stays true until the presenter reports back.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling ends the flow, so the buy button works again.
                            isBuy = false;
                            payMoneyDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    PopupChooseUpgrade chooseUpgrade = new PopupChooseUpgrade(ProductDetailActivity
                            .this, pwidth);
                    chooseUpgrade.initView();
                    chooseUpgrade.setInterface(new PopupChooseUpgrade.DoAction() {
                        @Override
                        public void doCancel() {

                        }

                        @Override
                        public void doConfirm(String content) {
                            // For options 1 to 4, the option is saved through SPUtil as "type" and
                            // the order JSON as "content"; any other value saves nothing, but
                            // UpgradeActivity is still started.
                            String data = new Gson().toJson(orderEntity);
                            if ("1".equals(content)) {
                                SPUtil.putString(ProductDetailActivity.this, "type", "1");
                                SPUtil.putString(ProductDetailActivity.this, "content", data);
                            } else if ("2".equals(content)) {
                                SPUtil.putString(ProductDetailActivity.this, "type", "2");
                                SPUtil.putString(ProductDetailActivity.this, "content", data);
                            } else if ("3".equals(content)) {
                                SPUtil.putString(ProductDetailActivity.this, "type", "3");
                                SPUtil.putString(ProductDetailActivity.this, "content", data);
                            } else if ("4".equals(content)) {
                                SPUtil.putString(ProductDetailActivity.this, "type", "4");
                                SPUtil.putString(ProductDetailActivity.this, "content", data);
                            }
                            Intent intent = new Intent(ProductDetailActivity.this,
                                    UpgradeActivity.class);
                            startActivity(intent);
                        }
                    });
                    // The popup is anchored to the rl_product view.
                    chooseUpgrade.show(rl_product);
                    break;
            }
        }
    };

    @Override
    public int setLayoutID() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        // Views must be bound before tv_account or card_buy is touched below.
        ButterKnife.bind(this);
        getDisplayInfomation();
        presenter = new ProductDetailActivityPresenter(this);
        addLifeCircle(presenter);
        personCenterPresenter = new PersonCenterPresenter(this);
        addLifeCircle(personCenterPresenter);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        if (id != null) {
            id = id.trim();
        }
        //检测非法变量
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            // A missing or blank type or id (id is trimmed first) ends the activity with a toast
            // before any loading starts.
            CommonUtils.ToastS(this, "异常错误");
            ActivityCompat.finishAfterTransition(this);
            return;
        }

        tv_account.setText("账户余额：￥" + Config.UserInfo.getBalance());
        // The loading dialog stays up until doMainCallBack receives load_detail_finish, which also
        // enables buying.
        DialogManager.getInstance().showLoadingDialog(ProductDetailActivity.this, "获取数据中...");
        presenter.initData(id, type);
        // Click handlers are attached only after the check above passes; the early return leaves
        // them unset.
        onClick(iv_back);
        onClick(card_buy);

    }

    @Override
    public void initData() {

    }


    @Override
    public void doMainCallBack(DataSynEvent event) {
        // Only the load_detail_finish command is handled; other events are ignored.
        if (getResources().getString(R.string.load_detail_finish).equals(event.getCommand())) {
            canBuy = true;
            DialogManager.getInstance().clearLoadDialog();
        }
    }


    @Override
    public void onBackPressedSupport() {
        ActivityCompat.finishAfterTransition(this);
    }

    private void getDisplayInfomation() {
        // API level 17 and up report the full physical size, including system bars, through
        // getRealSize; older devices fall back to getSize, which excludes them.
        int sdkVersion = Build.VERSION.SDK_INT;
        Point point = new Point();
        if (sdkVersion >= 17) {
            getWindowManager().getDefaultDisplay().getRealSize(point);
        } else {
            getWindowManager().getDefaultDisplay().getSize(point);
        }
        this.pwidth = point.x;
        this.pheight = point.y;
    }

    @Override
    public void onBackToFirstFragment() {
        // Returns to the root container fragment that matches type, the same fragment the
        // show*View callbacks load.
        if ("upgrade".equals(type)) {
            popTo(FragmentUpgradeContainer.class, false);
        } else if ("point".equals(type)) {
            popTo(FragmentPointContainer.class, false);
        } else {
            popTo(FragmentDetailContainer.class, false);
        }
    }

    private void onClick(final View view) {
        // throttleFirst lets the first click through and drops any others within the next 500 ms,
        // so a double tap does not fire twice.
        subscription = RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        switch (view.getId()) {
                            case R.id.iv_back:
                                finish();
                                break;
                            case R.id.card_buy:
                                // Clicks made before the detail load finishes are dropped.
                                if (!canBuy) {
                                    return;
                                }
                                if (!isBuy) {
                                    // The detail entity is looked up in the LRU cache by id; if it
                                    // was evicted or never loaded, the activity closes instead of
                                    // buying.
                                    if (GenericCache.getInstance().getProductDetailEntityLruCache
                                            ().get(id) == null) {
                                        CommonUtils.ToastS(ProductDetailActivity.this, "商品不存在");
                                        finish();
                                    } else {
                                        isBuy = true;
                                        ProductDetailEntity entity = (ProductDetailEntity) GenericCache.getInstance()
                                                .getProductDetailEntityLruCache().get(id);
                                        Intent intent = new Intent(ProductDetailActivity.this,
                                                DialogActivity.class);
                                        // The detail entity travels to DialogActivity as JSON;
                                        // request code 8 routes the answer to onActivityResult.
                                        intent.putExtra("content", new Gson().toJson(entity));
                                        intent.putExtra("type", type);
                                        startActivityForResult(intent, 8);
                                    }
                                }
                                break;
                        }

                    }

                });
    }


    @Override
    protected void onDestroy() {
        // Releases the click subscription, any showing pay dialog and any loading dialog before
        // the activity goes away.
        unsubscribe(subscription);
        if (payMoneyDialog != null && payMoneyDialog.isShowing()) {
            payMoneyDialog.dismiss();
        }

        closeLoadDialog();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            // Result code 9 means the user confirmed in DialogActivity; any other code, including
            // a back press, ends the buy flow by clearing isBuy.
            if (resultCode == 9) {
                // data is read only for code 9; count falls back to 1 and delivery to 0 when
                // either is absent.
                count = data.getIntExtra("count", 1);
                deliveryPrice = data.getFloatExtra("delivery", 0);
                handler.sendEmptyMessage(2);
            } else {
                isBuy = false;
            }
        }
    }

    @Override
    public void showUpgradeView(UpgradeProductEntity entity) {
        if (entity == null) {
            CommonUtils.ToastS(ProductDetailActivity.this, "商品不存在");
            finish();
            return;
        }
        // The argument is used only for the null check; the fields are read from the upgrade cache
        // entry for id.
        upgradeProductEntity = (UpgradeProductEntity) GenericCache.getInstance().getUpgradeCache
                ().get(id);
        name = upgradeProductEntity.getGoodsName();
        price = upgradeProductEntity.getPrice();
        pic = upgradeProductEntity.getImageUrl1();
        FragmentUpgradeContainer fragmentUpgradeContainer = findFragment(FragmentUpgradeContainer
                .class);
        // findFragment keeps a second root fragment from being loaded if this callback runs again.
        if (fragmentUpgradeContainer == null) {
            fragmentUpgradeContainer = FragmentUpgradeContainer.newInstance(id);
            loadRootFragment(R.id.rl_container, fragmentUpgradeContainer);
        }

    }

    @Override
    public void showProductView(ProductEntity entity) {

        if (entity == null) {
            CommonUtils.ToastS(ProductDetailActivity.this, "商品不存在");
            finish();
            return;
        }

        productEntity = (ProductEntity) GenericCache.getInstance().getProductCache().get(id);

        name = productEntity.getGoodsName();
        price = productEntity.getPrice();
        pic = productEntity.getImageUrl1();

        FragmentDetailContainer fragmentDetailContainer = findFragment(FragmentDetailContainer
                .class);
        if (fragmentDetailContainer == null) {
            fragmentDetailContainer = FragmentDetailContainer.newInstance(id);
            loadRootFragment(R.id.rl_container, fragmentDetailContainer);
        }
    }

    @Override
    public void showPointView(ProductEntity entity) {
        if (entity == null) {
            CommonUtils.ToastS(ProductDetailActivity.this, "商品不存在");
            finish();
            return;
        }
        tv_account.setText("积分余额：" + Config.UserInfo.getPoints());
        btn_buy.setText("立即兑换");
        productEntity = (ProductEntity) GenericCache.getInstance().getProductCache().get(id);

        name = productEntity.getGoodsName();
        // For point items price holds the points cost, so the confirmation total is shown in
        // points.
        price = productEntity.getPoints();
        pic = productEntity.getImageUrl1() + "";

        FragmentPointContainer fragmentPointContainer = findFragment(FragmentPointContainer.class);
        if (fragmentPointContainer == null) {
            fragmentPointContainer = FragmentPointContainer.newInstance(id);
            loadRootFragment(R.id.rl_container, fragmentPointContainer);
        }
    }

    @Override
    public void showTypeDialog(float price, String pic, String name) {
        // Sets isBuy before opening DialogActivity, here with name, pic and price extras instead
        // of a serialized entity; the result comes back to onActivityResult under request code 8.
        isBuy = true;
        Intent intent = new Intent(this, DialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("price", price);
        startActivityForResult(intent, 8);
    }

    @Override
    public void logout() {
        //重新登录
        isBuy = false;
        // Resets the buy state and dialogs, then clears the activities above the login screen in
        // the back stack and closes this one.
        closeLoadDialog();
        Intent intent = new Intent(this, RLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void clearBuy(String flag) {
        // An empty flag resets the state silently; otherwise it is shown as a toast first.
        if (!TextUtils.isEmpty(flag)) {
            CommonUtils.ToastS(this, flag);
        }
        isBuy = false;
        closeLoadDialog();
        if (payMoneyDialog != null && payMoneyDialog.isShowing()) {
            payMoneyDialog.dismiss();
        }
    }

    @Override
    public void showBuyResult(boolean flag, String result, MyOrderListResultContentItem entity) {
        // isBuy is cleared on both outcomes; on success the order is kept for the upgrade step and
        // user info is reloaded, and showPersonInfo continues the flow.
        isBuy = false;
        closeLoadDialog();
        if (flag) {
            CommonUtils.ToastS(ProductDetailActivity.this, "购买成功");
            orderEntity = entity;
            DialogManager.getInstance().showLoadingDialog(ProductDetailActivity.this, "刷新数据中...");
            personCenterPresenter.getPersonInfo();
        } else {
            CommonUtils.ToastS(ProductDetailActivity.this, result);
        }
    }

    @Override
    public void showLogOut() {

    }


    @Override
    public void showPersonInfo(boolean flag, String msg) {
        // Closes the refresh dialog opened in showBuyResult.
        DialogManager.getInstance().clearLoadDialog();
        if (flag) {
            if (!type.equals("point")) {
                tv_account.setText("账户余额：￥" + Config.UserInfo.getBalance());
                btn_buy.setText("立即购买");
            } else {
                tv_account.setText("积分余额：" + Config.UserInfo.getPoints());
                btn_buy.setText("立即兑换");
            }
            // Only goods type 1 leads to the upgrade chooser; other orders end here.
            if (orderEntity.getGoodsType() == 1) {
                handler.sendEmptyMessage(3);
            }
        } else {
            CommonUtils.ToastS(ProductDetailActivity.this, msg);
        }
    }

    @Override
    public void showPayWayResult(boolean flag, String msg) {

    }


}
