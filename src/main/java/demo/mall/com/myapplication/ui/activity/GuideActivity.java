/*
 * Shows a one-time, full-screen swipeable guide of three images before the main screen. initView
 * first reads the "firstEnter" flag and, if it is set, forwards straight to MainActivity.
 * Otherwise it binds the views, builds a pager adapter over the image ids, and shows the enter
 * button only on the last page. Tapping that button writes the flag and opens MainActivity.
 */
package demo.mall.com.myapplication.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.widgets.MyJazzyViewPager;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    MyJazzyViewPager viewPager;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    private int[] mImgIds;

    @Override
    public int setLayoutID() {
        // Android only accepts requestWindowFeature before the content view is installed, so this
        // call has to stay ahead of any setContentView rather than move into initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Once the guide has been entered, later starts go straight to the main screen.
        if (SPUtil.getBoolean(this, "firstEnter")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The redirect returns before ButterKnife.bind, so viewPager and tv_enter are never
            // bound on this path and must not be used after it.
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        //准备数据
        mImgIds = new int[]{R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3};

        // Each page's key object is the ImageView itself. That is why isViewFromObject compares by
        // identity and destroyItem can remove the key directly as a view.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built on every call; views removed by destroyItem are not
                // kept for reuse.
                ImageView imageView = new ImageView(GuideActivity.this);
                //2、设置图片内容
                imageView.setImageResource(mImgIds[position]);
                //3、设置图片填充容器
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //4、给容器添加图片
                container.addView(imageView);

                //5、将当前位置的imageView传递到MyJazzyViewPager中即可
                viewPager.setObjectForPosition(imageView, position);
                return imageView;
            }

            @Override
            public int getCount() {
                // The page count follows mImgIds, so adding a drawable id to the array adds a page
                // with no other change.
                return mImgIds.length;
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2, so swiping to page 2 shows the button and
                // swiping back to 0 or 1 hides it. Until the first page change, its visibility is
                // whatever the layout sets.
                if (position == mImgIds.length - 1) {
                    tv_enter.setVisibility(View.VISIBLE);
                } else {
                    tv_enter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.putBoolean(GuideActivity.this, "firstEnter", true);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                // If a MainActivity is already in the task, CLEAR_TOP finishes the activities
                // above it before this launch is delivered.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void initData() {

    }
}
