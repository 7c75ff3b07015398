/*
 * Shows a points-exchange product with a square image banner, title, points price, market price,
 * exchange count and one "详情" tab. initView reads the product id and asks the presenter for the
 * product. showView then fills in the title and price and requests the detail by numeric id.
 * showDetail fills in the rest and builds the banner and tab pager. An empty id or a null product
 * shows an error toast and finishes the host activity. Banner autoplay stops on pause and whenever
 * the app bar is not fully expanded. It restarts on resume or on full expansion.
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

public class FragmentPointDetail extends BaseFragment implements IProductDetailFragment {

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
    @BindView(R.id.tv_exchange_count)
    TextView tv_exchange_count;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    /**
     * Static, so one value is shared by every instance of this fragment and persists between them.
     * The offset listener compares against it so that it acts only on a change of state.
     */
    public static int BAR_STATUS = 1;//0 折叠，1 展开，2 中间

    private ProductDetailPresenter presenter;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private ProductEntity productEntity;
    private ArrayList<String> banners;
    private List<CharSequence> listTitle;
    private List<Fragment> listData;

    private String id = "";
    /**
     * Banner width and height in pixels, both taken from the host activity's pwidth.
     */
    private int w = 0, h = 0;

    private Subscription subscription;

    @Override
    public int setLayout() {
        return R.layout.fragment_point_detail;
    }

    public static FragmentPointDetail newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        FragmentPointDetail fragment = new FragmentPointDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        id = getArguments().getString("argument");
        // The presenter is created and registered before the id check, so it exists even on the
        // early-finish path.
        presenter = new ProductDetailPresenter(this);
        addLifeCircle(presenter);
        if (TextUtils.isEmpty(id)) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            // Returning here also skips the banner sizing below.
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }
        presenter.getEntity(id);

        //设置头部图片大小为正方形
        w = ((ProductDetailActivity)_mActivity).pwidth;
        h = w;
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
        this.productEntity = productEntity;
        if (productEntity == null) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }

        tv_title.setText(productEntity.getGoodsName());
        // Shows "兑换需：N积分" for now. A successful showDetail later overwrites this with the shorter
        // "N积分".
        tv_price.setText("兑换需：" + productEntity.getPoints() + "积分");

        // The detail is requested only after the product arrives. Long.parseLong throws
        // NumberFormatException unless id is a decimal number such as "1024".
        presenter.getDetail(Long.parseLong(id));

    }

    @Override
    public void showDetail(boolean flag, String result, ProductDetailEntity entity) {
        // The load-finished event is posted before flag is checked, so listeners learn that
        // loading ended whether it succeeded or failed.
        DataSynEvent dataSynEvent = new DataSynEvent();
        dataSynEvent.setCommand(_mActivity.getString(R.string.load_detail_finish));
        EventBus.getDefault().post(dataSynEvent);
        if (flag) {
            banners = new ArrayList<>();
            listTitle = new ArrayList<>();
            listData = new ArrayList<>();

            // There are two banner slides, from imageUrl1 and then imageUrl2.
            banners.add(entity.getImageUrl1());
            banners.add(entity.getImageUrl2());

            listTitle.add("详情");

            listData.add(FragmentDetail.newInstance(id));

            tv_price.setText(entity.getPoints() + "积分");
            tv_old_price.setText("￥" + entity.getMarketPrice());
            tv_exchange_count.setText("已兑换" + entity.getSaleCount() + "件");

            // Clicking a banner item does nothing.
            banner.initData(Glide.with(_mActivity), banners, new SlideShowView.doOnClick() {
                @Override
                public void doOnClickItem(int position) {
                }
            });
            viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), listData, listTitle);
            viewPager.setAdapter(viewPagerFragmentAdapter);

            // verticalOffset is 0 when the bar is fully expanded and negative while it collapses.
            // With a total scroll range of 600, offset 0 is expanded, -600 is collapsed and -250
            // is in between.
            app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (verticalOffset == 0) {
                        // Checking BAR_STATUS first means start or stop runs only on entering a
                        // state, not on every offset change.
                        if (BAR_STATUS != 1) {
                            Log.e("ll_rr", "展开状态");
                            BAR_STATUS = 1;
                            if (banner != null) if (!banner.getPlayingStatus()) banner.startPlay();

                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (BAR_STATUS != 0) {
                            Log.e("ll_rr", "折叠状态");
                            BAR_STATUS = 0;
                            // Any position other than fully expanded stops autoplay, so the banner
                            // moves only while it is completely open.
                            if (banner != null) if(banner.getPlayingStatus()) banner.stopPlay();
                        }
                    } else {
                        if (BAR_STATUS != 2) {
                            Log.e("ll_rr", "中间状态");
                            BAR_STATUS = 2;
                            if (banner != null) if(banner.getPlayingStatus()) banner.stopPlay();
                        }
                    }
                }
            });

        } else {
            // On failure only the message is shown. The banner, pager and offset listener are not
            // set up.
            CommonUtils.ToastL(_mActivity, result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before the views are bound. The playing-status checks
        // avoid stopping or starting twice.
        if (banner != null) if (banner.getPlayingStatus()) banner.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) if (!banner.getPlayingStatus()) banner.startPlay();

    }
}
