/*
 * Opens a fragment chosen by two saved string values, "type" and "content", then blanks both so
 * they are consumed only once. When both are non-empty, type "2", "3" or "4" loads a different
 * root fragment into fl_container and passes content along as the id. Any other type loads
 * nothing.
 */
package demo.mall.com.myapplication.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.ui.fragment.FragmentDeliveryOrder;
import demo.mall.com.myapplication.ui.fragment.FragmentGuessParityFive;
import demo.mall.com.myapplication.ui.fragment.FragmentSmashEgg;

/**
 * 升级
 * @Class:UpgradeActivity
 **/
public class UpgradeActivity extends BaseFragmentActivity {
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @Override
    public int setLayoutID() {
        return R.layout.upgrade_activity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Both values must be non-empty; if either is missing, neither is cleared and the
        // container stays empty.
        String type=SPUtil.getString(UpgradeActivity.this,"type");
        String id=SPUtil.getString(UpgradeActivity.this,"content");
        if (!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(id)){
            // Clearing before loading means a later run of initView finds empty values and does
            // not open the same fragment again.
            SPUtil.putString(UpgradeActivity.this,"type","");
            SPUtil.putString(UpgradeActivity.this,"content","");
            // Example: type "3" with content "42" clears both values and loads FragmentSmashEgg
            // with OrderID "42" and type "activity".
            if ("2".equals(type)){
                Bundle b = new Bundle();
                b.putString("OrderID",id);
                b.putString("type","activity");
                loadRootFragment(R.id.fl_container, FragmentGuessParityFive.newInstance(b));
            }else  if ("3".equals(type)){
                Bundle b = new Bundle();
                b.putString("OrderID",id);
                b.putString("type","activity");
                loadRootFragment(R.id.fl_container, FragmentSmashEgg.newInstance(b));
            }else  if ("4".equals(type)){
                Bundle b = new Bundle();
                b.putInt("type",1);
                b.putString("content",id);
                // Writing a String under "type" replaces the int put just above, so the fragment
                // receives "activity" under that key.
                b.putString("type","activity");
                loadRootFragment(R.id.fl_container, FragmentDeliveryOrder.newInstance(b));
            }else  if ("1".equals(type)){
                Bundle b = new Bundle();
                b.putString("OrderID",id);
                b.putString("type","activity");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }
}
