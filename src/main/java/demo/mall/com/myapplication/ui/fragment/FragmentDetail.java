/*
 * Shows one product's description. initView reads the product id from the arguments and looks up a
 * ProductDetailEntity in GenericCache's LRU cache. On a hit it loads the description as HTML into
 * the web view; on a miss it shows the no-info text instead. showDetal turns a list of picture
 * keys into bundled bitmaps: it decodes them on the io scheduler, then on the main thread adds one
 * ImageView per bitmap to the web view's parent. That subscription is kept in a field and released
 * in onDestroyView.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.view.IDetailFragment;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FragmentDetail extends BaseFragment implements IDetailFragment{
    /**
     * Stores the product id under the key "argument", which is the key initView reads back.
     */
    public static FragmentDetail newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument",argument);
        FragmentDetail fragment = new FragmentDetail();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.txt_no_info)
    TextView txtNoInfo;
    /**
     * Cached detail for id. It stays null on a cache miss, and that choice selects the no-info
     * layout.
     */
    private ProductDetailEntity entity;
    /**
     * The image-loading subscription from showDetal. It is null until showDetal runs.
     */
    private Subscription subscription;
    private String id="";
    @Override
    public int setLayout() {
        return R.layout.fragment_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this,root);
        id = getArguments().getString("argument");
        // Nothing is requested here, so the detail must already be in the cache under this id. A
        // miss returns null.
        entity = (ProductDetailEntity)GenericCache.getInstance().getProductDetailEntityLruCache().get(id);
        if(entity != null)
        {
            txtNoInfo.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The description goes through getNewContent and is then loaded as UTF-8 HTML with an
            // empty base URL.
            webView.loadDataWithBaseURL("",getNewContent(entity.getDescrition()),"text/html","UTF-8",null);
        }
        else
        {
            txtNoInfo.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }


    @Override
    public void onDestroyView() {
        // Releases the image subscription before the view is torn down, so no later bitmap is
        // added to the old layout.
        unsubscribe(subscription);
        super.onDestroyView();
    }

    /**
     * Works by index: range emits 0 to size-1, empty keys are dropped, and each remaining key is
     * decoded into a bitmap that becomes an ImageView. Example: ["1", "", "x"] keeps indexes 0 and
     * 2. Index 0 decodes test_product1, and "x" matches no key so it decodes test_product12; two
     * images are added in that order. An empty list emits nothing.
     */
    @Override
    public void showDetal(List<String> datas) {
        // The filter runs on the subscribing thread. observeOn(Schedulers.io()) moves the decoding
        // below it onto an io thread.
        Observable<Bitmap> ob = Observable.range(0, datas.size())
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer o) {
                        String pic = datas.get(o);
                        return !TextUtils.isEmpty(pic);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, Bitmap>() {
                    // Runs on an io thread. Keys are matched by exact string equality, so "01" or
                    // " 1" falls through to the last branch.
                    @Override
                    public Bitmap call(Integer o) {
                        Bitmap b;
                        String pic = datas.get(o);
                        if("1".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product1);
                        }
                        else if("2".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product2);
                        }
                        else if("3".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product3);
                        }
                        else if("4".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product4);
                        }
                        else if("5".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product5);
                        }
                        else if("6".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product6);
                        }
                        else if("7".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product7);
                        }
                        else if("8".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product8);
                        }
                        else if("9".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product9);
                        }
                        else if("10".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product10);
                        }
                        else if("11".equals(pic))
                        {
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product11);
                        }
                        else
                        {
                            // Any other non-empty key, including an unknown one, gets
                            // test_product12.
                            b=BitmapFactory.decodeResource(_mActivity.getResources(), R.drawable.test_product12);
                        }

                        return b;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // Kept so onDestroyView can cancel it. Each bitmap reaches this callback on the main
        // thread in emission order, which is why views may be touched here.
        subscription = ob.subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap b) {
                ImageView image = new ImageView(_mActivity);
                // Each image is full width and a fixed 300 dp tall, added below the description.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(300));
                image.setLayoutParams(p);
                image.setImageBitmap(b);
                ((ViewGroup) webView.getParent()).addView(image);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views to the root the base class returns, so the fields are set once the view
        // exists. initView binds them again against root.
        View rootView= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}
