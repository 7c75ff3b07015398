/*
 * Shows one product in two loading steps driven by the id given at creation. initView asks
 * ProductDetailPresenter for the base product. showView puts the title and price on screen and
 * then requests the detail. showDetail fills the prices, a two-image banner and a one-tab pager. A
 * missing id or product closes the host activity with a toast, and a failed detail load shows the
 * returned message. Banner autoplay follows both the fragment lifecycle and the collapsing app
 * bar, which is tracked in the static BAR_STATUS.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.presenter.ProductDetailPresenter;
import demo.mall.com.myapplication.mvp.view.IProductDetailFragment;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.adapter.ViewPagerFragmentAdapter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.SlideShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class FragmentProductDetail extends BaseFragment implements IProductDetailFragment {
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.banner)
    SlideShowView banner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;
    private Subscription subscription;
    private ProductEntity productEntity;

    /**
     * Static, so the value is shared by every instance of this fragment. The offset listener acts
     * only when the state changes, so repeated offsets within one state don't start or stop the
     * banner again.
     */
    public static int BAR_STATUS = 1;  //1 展开 0 折叠 2中间状态
    private ArrayList<String> banners;
    private List<Fragment> listData;
    private List<CharSequence> listTitle;
    private String id = "";
    private ProductDetailPresenter presenter;

    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private int w = 0;
    private int h = 0;

    /**
     * Stores the product id under the "argument" key that initView reads back; an empty value
     * makes initView close the screen.
     */
    public static FragmentProductDetail newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        FragmentProductDetail fragmentTwo = new FragmentProductDetail();
        fragmentTwo.setArguments(bundle);
        return fragmentTwo;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_product_detail;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this,root);
        id = getArguments().getString("argument");
        presenter = new ProductDetailPresenter(this);
        addLifeCircle(presenter);
        // The presenter is created and registered before this check, so it exists even when the
        // screen closes straight away. An empty id ends the activity with a toast and skips
        // loading.
        if (TextUtils.isEmpty(id)) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }
        //获取商品信息
        presenter.getEntity(id);
        // The host must be ProductDetailActivity or this cast throws ClassCastException. Its
        // pwidth sets both sides of the banner, so the banner is square: pwidth 1080 gives a 1080
        // by 1080 banner.
        w = ((ProductDetailActivity) _mActivity).pwidth;
        h =  w;
        Log.e("ll_rr", w + " " + h);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(w, h);
        banner.setLayoutParams(params);

    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void showView(ProductEntity productEntity) {
        //产品基本信息
        this.productEntity = productEntity;
        // A null product ends the screen the same way as a missing id. Otherwise the title and
        // price are shown before the detail is requested.
        if (productEntity == null) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }
        tv_title.setText(productEntity.getGoodsName());
        // The detail is requested only once the base info has arrived. Long.parseLong throws
        // NumberFormatException unless id is a decimal long such as "1024". The price set here is
        // later replaced by the detail price.
        tv_price.setText("￥" + productEntity.getPrice());
        //获取商品详情
        presenter.getDetail(Long.parseLong(id));
    }

    @Override
    public void showDetail(boolean flag, String result, final ProductDetailEntity entity) {
        // The load-finished event is posted before the flag is checked, so EventBus subscribers
        // learn that loading ended on success and on failure alike.
        DataSynEvent dataSynEvent = new DataSynEvent();
        dataSynEvent.setCommand(_mActivity.getString(R.string.load_detail_finish));
        EventBus.getDefault().post(dataSynEvent);
        if (flag) {
            // Fresh lists are built on each call. The banner gets the detail's two image URLs in
            // order, and the pager gets a single "详情" tab holding FragmentDetail for the same id.
            banners = new ArrayList<>();
            listTitle = new ArrayList<>();
            listData = new ArrayList<>();
            banners.add(entity.getImageUrl1());
            banners.add(entity.getImageUrl2());
            listTitle.add("详情");
            listData.add(FragmentDetail.newInstance(id));
            tv_price.setText("￥" + entity.getPrice());
            tv_old_price.setText("￥" + entity.getMarketPrice());
            tv_buy_count.setText("已抢购" + entity.getSaleCount() + "件");
            banner.initData(Glide.with(_mActivity), banners, new SlideShowView.doOnClick() {
                @Override
                public void doOnClickItem(int pos) {
                }
            });
            viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), listData, listTitle);
            viewPager.setAdapter(viewPagerFragmentAdapter);
            app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // The app bar reports its vertical offset: 0 when fully expanded, down to
                    // minus the total scroll range when collapsed. With a range of 600, offset 0
                    // means expanded and starts the banner; -600 means collapsed and -300 means in
                    // between, and both of those stop it.
                    if (i == 0) {
                        if (BAR_STATUS != 1) {
                            Log.e("ll_rr", "展开状态");
                            BAR_STATUS = 1;
                            if (banner != null && !banner.getPlayingStatus())
                                banner.startPlay();
                        }
                    } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                        if (BAR_STATUS != 0) {
                            Log.e("ll_rr", "折叠状态");
                            BAR_STATUS = 0;
                            if (banner != null && banner.getPlayingStatus())
                                banner.stopPlay();

                        }
                    } else {
                        if (BAR_STATUS != 2) {
                            Log.e("ll_rr", "中间状态");
                            BAR_STATUS = 2;
                            if (banner != null && banner.getPlayingStatus())
                                banner.stopPlay();
                        }
                    }

                }
            });

        } else
            CommonUtils.ToastL(_mActivity, result);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the fragment is out of the foreground. The status check keeps
        // stopPlay from running on a banner that is already stopped.
        if (banner != null && banner.getPlayingStatus())
            banner.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, playback restarts whenever the banner is idle; this path does not look at
        // BAR_STATUS.
        if (banner != null && !banner.getPlayingStatus())
            banner.startPlay();
    }
}
