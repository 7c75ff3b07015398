/*
 * Shows one upgrade-zone product: title and price from a cached `UpgradeProductEntity`, then
 * banner images, prices, sale count and a detail tab once the presenter returns a
 * `ProductDetailEntity`. `initView()` checks the id and the cache, sizes the banner as a square
 * from the host's width, and asks the presenter for details. `showView()` always posts a
 * load-finished event and fills the page on success. The banner's slideshow starts and stops with
 * the app bar's collapse state and with the fragment's pause and resume.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.presenter.UpgradeDetailPresenter;
import demo.mall.com.myapplication.mvp.view.IUpgradeDetailFragment;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.activity.UpgradeNotesActivity;
import demo.mall.com.myapplication.ui.adapter.ViewPagerFragmentAdapter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.widgets.SlideShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 升级专区商品详情Fragment
 */

public class FragmentUpgradeDetail extends BaseFragment implements IUpgradeDetailFragment {
    /**
     * Stores the last app-bar state seen: 1 is expanded, 0 is collapsed and 2 is in between.
     * Because the field is static, every instance reads and writes the same value.
     */
    public static int BAR_STATUS = 1;//展开状态，正在折叠状态，中间状态
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.banner)
    SlideShowView banner;

    @BindView(R.id.ll_upgrade_explain)
    LinearLayout ll_upgrade_explain;

    private String id = "";
    private ArrayList<String> banners;
    private List<Fragment> listData;
    private List<CharSequence> listTitle;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private UpgradeDetailPresenter presenter;
    private UpgradeProductEntity upgradeProductEntity;


    public static FragmentUpgradeDetail newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentUpgradeDetail fragment = new FragmentUpgradeDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_upgrade_detail;
    }

    /**
     * The banner's width and height in pixels; `h` is set equal to `w`, so the banner is square.
     */
    private int w = 0;
    private int h = 0;

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        // The id must be non-empty and present in the upgrade cache; in either failure case the
        // user sees an error toast and the host activity is finished.
        id = getArguments().getString("argument");
        if (TextUtils.isEmpty(id)) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }
        // The cached entity gives the title and a first price straight away, before the network
        // reply comes in.
        upgradeProductEntity = (UpgradeProductEntity) GenericCache.getInstance().getUpgradeCache().get(id);
        if (upgradeProductEntity == null) {
            CommonUtils.ToastS(getmContext(), "异常错误");
            ActivityCompat.finishAfterTransition(_mActivity);
            return;
        }

        // The host must be a `ProductDetailActivity`, because its `pwidth` sets the banner size;
        // for example, `pwidth` = 1080 gives a 1080×1080 banner.
        w = ((ProductDetailActivity) _mActivity).pwidth;
        h = w;
        Log.e("ll_rr", w + " " + h);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(w, h);
        banner.setLayoutParams(params);
        presenter = new UpgradeDetailPresenter(this);
        // The presenter is registered with the base fragment's lifecycle before it is used.
        addLifeCircle(presenter);
        // The id must be a decimal integer here; a value such as "12a" makes `parseInt` throw.
        presenter.getDetail(Integer.parseInt(id));


        tv_title.setText(upgradeProductEntity.getGoodsName());
        tv_price.setText("￥" + upgradeProductEntity.getPrice());

        ll_upgrade_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard rereads `id` at click time and opens the notes screen only when it is
                // still non-empty.
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(_mActivity, UpgradeNotesActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void showView(boolean r, String msg, ProductDetailEntity data) {
        // The load-finished event is posted before the result is checked, so listeners hear about
        // both success and failure.
        DataSynEvent dataSynEvent = new DataSynEvent();
        dataSynEvent.setCommand(_mActivity.getString(R.string.load_detail_finish));
        EventBus.getDefault().post(dataSynEvent);
        if (r) {
            banners = new ArrayList<>();
            listTitle = new ArrayList<>();
            listData = new ArrayList<>();

            // The banner shows exactly two images, in the order image 1 then image 2.
            banners.add(data.getImageUrl1());
            banners.add(data.getImageUrl2());

            listTitle.add("详情");

            listData.add(FragmentDetail.newInstance(id));

            // Here the cached price set in `initView()` is replaced by the price from the server.
            tv_price.setText("¥" + data.getPrice());
            tv_old_price.setText("市场价：¥" + data.getMarketPrice());
            tv_buy_count.setText("已抢" + data.getSaleCount() + "件");

            banner.initData(Glide.with(_mActivity), banners, new SlideShowView.doOnClick() {
                @Override
                public void doOnClickItem(int index) {

                }
            });

            Log.e("ll_rr", "描述：" + data.getDescrition());
            // This adapter is built on the child fragment manager with a single "详情" tab holding a
            // `FragmentDetail` for the same id.
            viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), listData, listTitle);
            viewPager.setAdapter(viewPagerFragmentAdapter);
            app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // An offset of 0 means fully expanded, and the slideshow restarts only if it
                    // is stopped.
                    if (verticalOffset == 0) {//展开状态
                        // Each branch acts only when the state changes; for example, with a scroll
                        // range of 600, offsets from -1 to -599 set state 2 just once.
                        if (BAR_STATUS != 1) {
                            Log.e("ll_rr", "展开状态");
                            BAR_STATUS = 1;
                            if (banner != null && !banner.getPlayingStatus()) {//播放
                                banner.startPlay();
                            }
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (BAR_STATUS != 0) {
                            Log.e("ll_rr", "折叠状态");
                            BAR_STATUS = 0;
                            if (banner != null && banner.getPlayingStatus()) {
                                banner.stopPlay();
                            }
                        }
                    } else {
                        if (BAR_STATUS != 2) {
                            Log.e("ll_rr", "中间状态");
                            BAR_STATUS = 2;
                            if (banner != null && banner.getPlayingStatus()) {
                                banner.stopPlay();
                            }
                        }
                    }
                }
            });

        } else {
            // On failure, the presenter's message is shown as a long toast and the views keep the
            // cached values.
            CommonUtils.ToastL(_mActivity, msg);
        }
    }


    @Override
    public void onPause() {
        // Pausing the fragment stops the slideshow, but only if it is playing, so stop is never
        // called twice.
        super.onPause();
        Log.e("ll_rr", "onPause");
        if (banner != null && banner.getPlayingStatus()) {//检查是否在播放
            banner.stopPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ll_rr", "onResume");

        // Resuming restarts the slideshow if it is stopped, whatever state the app bar is in.
        if (banner != null && !banner.getPlayingStatus()) {//检查是否在播放
            banner.startPlay();
        }
    }
}
