/*
 * Shows the running app's own icon, label and version in fragment_about_us and pushes
 * FragmentAgreement when the agreement row is tapped. initView binds the views to root and sets
 * the listeners; initData writes into those bound views, so it must come after. getVersionText is
 * static and package-private so that FragmentAbout can reuse the same version format.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

/**
 * 描述：关于我们
 * The app's icon, name and version as the package manager reports them, and a row that opens the
 * user agreement. Opened from the personal centre.
 */
public class FragmentAboutUs extends BaseFragment {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.ic_logo)
    ImageView icLogo;
    @BindView(R.id.txt_app_name)
    TextView txtAppName;
    @BindView(R.id.txt_app_version)
    TextView txtAppVersion;
    @BindView(R.id.panel_agreement)
    RelativeLayout panelAgreement;

    /**
     * The bundle becomes the fragment's arguments unchanged; nothing in this class reads it.
     */
    public static FragmentAboutUs newInstance(Bundle bundle) {
        FragmentAboutUs fragment = new FragmentAboutUs();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initView() {
        // Needs root inflated; any id missing from fragment_about_us makes the bind throw.
        ButterKnife.bind(this, root);
        txtTitle.setText("关于我们");
        btnLeft.setOnClickListener(ExitClickListener);
        panelAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap pushes a new FragmentAgreement with an empty Bundle.
                start(FragmentAgreement.newInstance(new Bundle()));
            }
        });
    }

    @Override
    public void initData() {
        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo info = mContext.getApplicationInfo();
        // Icon and label are read from this app's own ApplicationInfo, not from a bundled
        // resource.
        icLogo.setImageDrawable(pm.getApplicationIcon(info));
        txtAppName.setText(pm.getApplicationLabel(info));
        // Leaves the version text empty when getVersionText finds nothing.
        txtAppVersion.setText(getVersionText(pm, mContext.getPackageName()));
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * "版本号：V" and the installed version name; "" if the package manager has no version name.
     */
    static String getVersionText(PackageManager pm, String packageName) {
        try {
            // Flags 0 asks only for the basic package info, which already carries versionName.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // A null or empty versionName falls through to the empty result: for example "1.2"
            // gives "版本号：V1.2", while "" gives "".
            if (packageInfo.versionName != null && packageInfo.versionName.length() > 0) {
                return "版本号：V" + packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is only logged and also falls through to "".
            e.printStackTrace();
        }
        return "";
    }
}
