/*
 * Lists upgrade products of one type in a swipe-to-refresh list that loads more rows at the
 * bottom. initView binds the views, builds the presenter and adapter, wires the refresh and scroll
 * listeners and starts the first request after 200 ms. The presenter answers through showData,
 * which routes the result to onRefreshEnd or onLoadMoreEnd depending on whether isRefresh or
 * isLoadMore is set. Those two flags keep at most one fetch pending, and currentPage records the
 * last page merged into the adapter. Item holders receive handler, whose what-2 message opens
 * product details or the login screen.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.presenter.UpgradeProductPresenter;
import demo.mall.com.myapplication.mvp.view.IUpgradeProductsFragment;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.ui.adapter.UpgradeProductHolder;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.NestedListView;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;
import in.srain.cube.views.list.ViewHolderCreator;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FragmentUpgradeProducts  extends BaseFragment  implements IUpgradeProductsFragment {
	@BindView(R.id.listView)
	NestedListView listView;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refresh_layout;
	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;
	@BindView(R.id.fl_container)
	FrameLayout fl_container;
	/**
	 * Holds the rows shown in listView; a refresh replaces its list and a load-more appends to it.
	 */
	private  ListViewDataAdapter<UpgradeProductEntity> adapter;
	/**
	 * Only the most recently assigned subscription is kept, and that is the one released in
	 * onDestroyView.
	 */
	private Subscription subscription;
	private UpgradeProductPresenter presenter;
	/**
	 * Set while a page-1 request is pending; together with isLoadMore it blocks a second request,
	 * and showData checks it first when routing an answer.
	 */
	private boolean isRefresh = false;
	private boolean isLoadMore = false;
	/**
	 * Last page merged into the list; a refresh resets it to 1 and each non-empty load-more adds
	 * 1, so the next scroll request asks for currentPage + 1.
	 */
	private int currentPage = 1;
	/**
	 * Also the load-more threshold: the scroll listener asks for another page only once the list
	 * holds at least this many rows.
	 */
	private int pageSize = 10;
	/**
	 * Category id from the "id" argument, 0 when absent, sent with every request.
	 */
	private int TypeId=0;
	private String TypeName="";

	
	
	public static FragmentUpgradeProducts newInstance(Bundle bundle) {
		FragmentUpgradeProducts fragmentOne = new FragmentUpgradeProducts();
		fragmentOne.setArguments(bundle);
		return fragmentOne;
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message with what 2 carries the product id in obj; any other what is ignored.
			switch (msg.what) {
				//产品详情
				case 2:
					// A null Config.UserInfo counts as logged out, so the user is sent to
					// RLoginActivity instead of the detail screen.
					if (Config.UserInfo!= null) {
						Intent intent = new Intent(_mActivity, ProductDetailActivity.class);
						intent.putExtra("id", msg.obj.toString());
						intent.putExtra("type","upgrade");
						_mActivity.startActivity(intent);
					}else{
						Intent intent = new Intent(mContext, RLoginActivity.class);
						mContext.startActivity(intent);
					}

					break;
				default:
					break;
			}
		}
	};
	
	@Override
	public int setLayout() {
		return R.layout.fragment_upgrade_products;
	}
	
	@Override
	public void initView() {
		ButterKnife.bind(this, root);
        presenter = new UpgradeProductPresenter(this);
		addLifeCircle(presenter);
		TypeId = bundle.getInt("id",0);
		TypeName = bundle.getString("name");
        adapter = new ListViewDataAdapter<UpgradeProductEntity>(new ViewHolderCreator<UpgradeProductEntity>() {
			@Override
			public ViewHolderBase<UpgradeProductEntity> createViewHolder() {
				// Every holder shares the fragment's handler, so item actions come back through
				// handleMessage.
				return new UpgradeProductHolder(getmContext(), handler, BaseApplication.sWidthPix, Glide.with(FragmentUpgradeProducts.this._mActivity));
			}
		});
		listView.setAdapter(adapter);
		refresh_layout.setColorSchemeResources(R.color.normol_blue, R.color.normol_green, R.color.normol_yellow, R.color.normol_red);
		refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh gesture while any request is pending is refused with a toast, and the
				// spinner is stopped here because no answer will arrive to stop it.
				if (!isRefresh && !isLoadMore) {
					isRefresh = true;
					// A refresh always asks for page 1, whatever currentPage holds.
					presenter.getData(1, pageSize, TypeId);
				}
				else {
					CommonUtils.ToastS(_mActivity, "正在获取数据...");
					refresh_layout.setRefreshing(false);
				}
			}
		});
		// Setting isRefresh before the first request routes its answer through onRefreshEnd;
		// currentPage is still 1 at this point.
		refresh_layout.postDelayed(new Runnable() {
			@Override
			public void run() {
				isRefresh = true;
				presenter.getData(currentPage, pageSize, TypeId);
			}
		}, 200);
		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// This fires only at the exact bottom, where scrollY equals content height minus
				// viewport height, once at least a full page is loaded.
				if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && adapter != null &&
					adapter.getDataList().size() >= pageSize) {
					// Example: with 10 rows and currentPage 1, reaching the bottom requests page 2
					// and sets isLoadMore, so later scroll events do not repeat the request.
					if (!isRefresh && !isLoadMore) {
						presenter.getData(currentPage + 1, pageSize, TypeId);
						isLoadMore = true;
					}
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
	public void showData(boolean flag, String result, List<UpgradeProductEntity> datas) {
		// isRefresh wins if both flags are set; if neither is set the answer is dropped.
		if (isRefresh) {
			onRefreshEnd(flag, result, datas);
		}
		else if (isLoadMore) {
			onLoadMoreEnd(flag, result, datas);
		}
	}
	
	private void onRefreshEnd(boolean flag, String result, final List<UpgradeProductEntity> datas) {
		// The flag and spinner are reset before flag is checked, so a failed request still lets
		// later refreshes through.
		isRefresh = false;
		refresh_layout.setRefreshing(false);
		if (flag) {
			if (datas != null && datas.size() > 0) {
				// Observing a single item on the main thread posts the list update to the UI
				// thread instead of running it inline.
				subscription = Observable.just("1").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
					@Override
					public void call(String s) {
						// A successful refresh restarts paging from page 1.
						currentPage = 1;
						ll_empty.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						if (adapter != null) {
							adapter.getDataList().clear();
							// range(0, n) emits 0 to n-1 synchronously, so with 3 items it adds
							// datas.get(0), get(1) and get(2) before notifyDataSetChanged runs.
							subscription = Observable.range(0, datas.size()).subscribe(new Action1<Integer>() {
								@Override
								public void call(Integer integer) {
									adapter.getDataList().add(datas.get(integer));
								}
							});
							adapter.notifyDataSetChanged();
						}
						else {
							// With no adapter, a new one is built as in initView, filled, and
							// attached to listView.
							adapter = new ListViewDataAdapter<UpgradeProductEntity>(new ViewHolderCreator<UpgradeProductEntity>() {
								@Override
								public ViewHolderBase<UpgradeProductEntity> createViewHolder() {
									return new UpgradeProductHolder(getmContext(), handler, BaseApplication.sWidthPix,
										Glide.with(FragmentUpgradeProducts.this._mActivity));
								}
							});
							subscription = Observable.range(0, datas.size()).subscribe(new Action1<Integer>() {
								@Override
								public void call(Integer integer) {
									adapter.getDataList().add(datas.get(integer));
								}
							});
							listView.setAdapter(adapter);
						}
					}
				});
			}
			else {
				// An empty successful answer clears the old rows and shows the empty view in place
				// of the list.
				adapter.getDataList().clear();
				adapter.notifyDataSetChanged();
				listView.setVisibility(View.GONE);
				ll_empty.setVisibility(View.VISIBLE);
			}
		}
		else {
			// On failure the list stays as it was and result is shown as a toast.
			CommonUtils.ToastS(_mActivity, result);
		}
	}
	
	private void onLoadMoreEnd(boolean flag, String result, final List<UpgradeProductEntity> datas) {
		isLoadMore = false;
		if (flag) {
			if (datas != null && datas.size() > 0) {
				// currentPage advances only on a non-empty page, so after a failed or empty answer
				// the next scroll asks for the same page again.
				currentPage++;
				if (adapter != null) {
					subscription = Observable.range(0, datas.size()).subscribe(new Action1<Integer>() {
						@Override
						public void call(Integer integer) {
							adapter.getDataList().add(datas.get(integer));
						}
					});
					adapter.notifyDataSetChanged();
				}
			}
			else {
				// An empty page leaves the list unchanged and tells the user there is no more
				// data.
				CommonUtils.ToastS(_mActivity, "没有更多数据了");
			}
		}
		else {
			CommonUtils.ToastS(_mActivity, result);
		}
	}
	
	@Override
	public void onDestroyView() {
		// Releases the last subscription before the base class tears down the view.
		unsubscribe(subscription);
		super.onDestroyView();
	}
}
