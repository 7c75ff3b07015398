/*
 * Shows a two-column grid of products that ProductPresenter fetches page by page, with
 * pull-to-refresh at the top and load-more when the outer NestedScrollView reaches its bottom. The
 * flags isRefresh and isLoadMore record which kind of request is pending. showData checks them to
 * send each presenter reply to onRefreshEnd or onLoadMoreEnd, so a flag must be set for its
 * request to be recognized. currentPage only advances after a load-more returns rows. On start a
 * LoginPresenter requests the banner list. Product taps come back from ProductAdapter as Handler
 * messages, which open the product details or the login screen depending on Config.UserInfo.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumBanner;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentItem;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.mvp.presenter.ProductPresenter;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;
import demo.mall.com.myapplication.mvp.view.IProductView;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.adapter.ProductAdapter;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FragmentMallProducts extends BaseFragment implements IProductView,ILoginFragment {

    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout mainCollapsing;
    //控制是否在刷新
    private boolean isRefresh=false;
    /**
     * Set when the scroll listener asks for the next page and cleared in onLoadMoreEnd; while this
     * or isRefresh is true, neither a pull nor a bottom scroll starts a new request.
     */
    private boolean isLoadMore=false;
    //下拉刷新
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    private ProductPresenter presenter;
    private LoginPresenter loginPresenter;
    private Subscription subscription;

    @Override
    public int setLayout() {
        return R.layout.fragment_mall_products;
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    //recyclerView视图相关
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private ProductAdapter adapter;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    //数据集合
    private List<ProductEntity> datas=new ArrayList<>();
    /**
     * Last page shown successfully. A refresh resets it to 1 and load-more asks for currentPage+1,
     * increasing it only when that page returns rows; after pages 1 and 2 have loaded it is 2 and
     * the next request is for page 3.
     */
    private  int currentPage=1;
    /**
     * Rows asked for per request. It is also the load-more threshold: with fewer than 10 rows
     * loaded in total, the first page was short and no further page is requested.
     */
    private  int pageSize=10;
    /**
     * Static, so every instance shares it: 1 when the app bar is expanded, 0 when fully collapsed,
     * 2 in between. The offset listener in initView writes it.
     */
    public static int BAR_STATUS =1;
    /**
     * The string is stored under the key "argument" in the bundle set as the fragment's arguments.
     */
    public static FragmentMallProducts newInstance(String  argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentMallProducts fragment = new FragmentMallProducts();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        // Must run first, because every @BindView field stays null until ButterKnife binds it
        // against root.
        ButterKnife.bind(this, root);
        presenter = new ProductPresenter(this);
        addLifeCircle(presenter);
        loginPresenter=new LoginPresenter(this);
        // The reply to this banner request arrives in showBannerList.
        loginPresenter.getBanner(EnumBanner.NORMAL.value());
        addLifeCircle(loginPresenter);
        // The adapter gets this fragment's handler, so item taps come back as messages to the
        // Handler at the end of the class.
        adapter=new ProductAdapter(getmContext(),handler,BaseApplication.sWidthPix,
                Glide.with(_mActivity));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView; that
        // is why load-more listens to the scroll view and not to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        //初始化刷新
        refresh_layout.setColorSchemeResources(R.color.normol_blue,R.color.normol_green,
                R.color.normol_yellow,R.color.normol_red);
        // A pull made while a refresh or a load-more is pending only hides the spinner again; no
        // second request is sent.
        refresh_layout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if(!isRefresh&&!isLoadMore){
                            isRefresh=true;
                            currentPage=1;
                            presenter.getData(currentPage,pageSize);
                        }else{
                            CommonUtils.ToastS(_mActivity,"正在获取数据...");
                            refresh_layout.setRefreshing(false);
                        }
                    }
                }
        );
        //自动刷新一次
        refresh_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh=true;
                currentPage=1;
                presenter.getData(currentPage,pageSize);
            }
        },200);
        //监听滚动视图事件
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY)
                {
                    Log.e("ll_rr","Scroll DOWN");
                }
                if (scrollY < oldScrollY)
                {
                    Log.e("ll_rr","Scroll UP");
                }
                if (scrollY == 0)
                {
                    Log.e("ll_rr","TOP SCROLL");

                }
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height; for example, 3000 px of content in a 1800 px view reaches it at scrollY
                // 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    Log.e("ll_rr","BOTTOM SCROLL");
                    // currentPage is not raised here; onLoadMoreEnd raises it once the next page
                    // returns rows.
                    if(datas.size()>=pageSize&&!isRefresh&&!isLoadMore){
                        presenter.getData(currentPage+1,pageSize);
                        isLoadMore=true;
                    }
                }
            }
        });

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative while it
                // collapses, down to -getTotalScrollRange(); for example, a range of 300 and an
                // offset of -150 give status 2.
                if(verticalOffset == 0)
                {
                    // 展开
                    BAR_STATUS = 1;
                }
                else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
                {
                    // 折叠
                    BAR_STATUS = 0;
                }
                else
                {
                    // 中间状态
                    BAR_STATUS = 2;
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showData(boolean flag, String result, List<ProductEntity> datas) {
        Log.e("ll_rr","showData");
        if(isRefresh){
            onRefreshEnd(flag,result,datas);
        }else if(isLoadMore){
            onLoadMoreEnd(flag,result,datas);
        }
    }
    /**
     * Clears isRefresh and the spinner before looking at the result, so another pull can start
     * either way. On success the whole list is replaced; on failure the old rows stay and the
     * message is toasted.
     */
    private  void onRefreshEnd(boolean flag, String result, List<ProductEntity> datas){
        isRefresh=false;
        refresh_layout.setRefreshing(false);
        if(flag){
            this.datas.clear();
            this.datas.addAll(datas);
            if(adapter!=null){
                adapter.setDatas(this.datas);
                adapter.notifyDataSetChanged();
            }else{
                adapter=new ProductAdapter(getmContext(),
                        handler,BaseApplication.sWidthPix,
                        Glide.with(_mActivity));
                adapter.setDatas(this.datas);
                recyclerView.setAdapter(adapter);
            }
            // Emptiness is judged on the returned page, which after a refresh is the whole list.
            if(datas.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }else{
            CommonUtils.ToastS(_mActivity,result);
        }
    }
    /**
     * On success with rows, they are appended and currentPage advances. A null or empty page shows
     * a "no more data" toast and leaves currentPage as it is, so the next bottom scroll asks for
     * the same page again.
     */
    private  void onLoadMoreEnd(boolean flag, String result, List<ProductEntity> datas){
        isLoadMore=false;
        if(flag){
            if(datas!=null&&datas.size()>0){
                currentPage++;
                this.datas.addAll(datas);
                if(adapter!=null){
                    adapter.setDatas(this.datas);
                    adapter.notifyDataSetChanged();
                }
            }else{
                CommonUtils.ToastS(_mActivity,"没有更多数据了");
            }
        }else{
            CommonUtils.ToastS(_mActivity,result);
        }
    }
    @Override
    public void showLoginResult(boolean flag, String result) {

    }

    @Override
    public void showHqSetting(String result) {

    }

    @Override
    public void showCategoriesResult(boolean flag, String msg) {

    }

    /**
     * On success msg holds the banner JSON, which Gson parses into BannerResultContentEntity,
     * collecting each row's image into a local list; on failure msg is the error text that gets
     * toasted.
     */
    @Override
    public void showBannerList(boolean flag, String msg) {
        if(flag){
            BannerResultContentEntity resultContentEntity=
                    new Gson().fromJson(msg,BannerResultContentEntity.class);
            if(resultContentEntity.getRows()!=null){
                ArrayList<String> list=new ArrayList<>();
                for(BannerResultContentItem item:resultContentEntity.getRows()){
                    list.add(item.getImage());
                }
                Glide.with(mContext);
            }
        }else{
            CommonUtils.ToastS(mContext,msg);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the subscription field before the view is torn down.
        unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        ((MainActivity)mContext).onBackPressedSupport();
        return true;
    }
    /**
     * Receives taps from ProductAdapter; for message what 3, obj carries the product id as its
     * string form.
     */
    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what){
                  case 3:
                        // When Config.UserInfo is set, ProductDetailActivity opens with the id and
                        // type "product"; otherwise RLoginActivity is started.
                        if(Config.UserInfo!=null){
                            Intent intent=new Intent(_mActivity, ProductDetailActivity.class);
                            intent.putExtra("id",msg.obj.toString());
                            //商品
                            intent.putExtra("type","product");
                            _mActivity.startActivity(intent);
                        }else{
                            Intent intent=new Intent(mContext, RLoginActivity.class);
                            mContext.startActivity(intent);
                        }

                   break;
            }
        }
    };
}
