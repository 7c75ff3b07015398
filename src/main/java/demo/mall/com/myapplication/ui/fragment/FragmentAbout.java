/*
 * Builds the About screen from the BaseFragment hooks. initView binds the views to root and sets
 * the title and click handlers; initData writes into those bound views, so it needs initView to
 * have run first. The icon, name and version come from the package manager, and the version text
 * is formatted by FragmentAboutUs.getVersionText, so both screens show it the same way.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.pm.ApplicationInfo;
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
import demo.mall.com.myapplication.widgets.XCRoundRectImageView;

/**
 * 描述：关于
 * The app's icon, name and version, a short introduction row and a row that opens the user
 * agreement. Nothing opens this page; FragmentAboutUs is the one the personal centre uses.
 */
public class FragmentAbout extends BaseFragment {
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
    @BindView(R.id.ic_app)
    XCRoundRectImageView icApp;
    @BindView(R.id.txt_app_name)
    TextView txtAppName;
    @BindView(R.id.txt_app_version)
    TextView txtAppVersion;
    @BindView(R.id.panel_app_introduction)
    RelativeLayout panelAppIntroduction;
    @BindView(R.id.panel_user_agreement)
    RelativeLayout panelUserAgreement;

    /**
     * The bundle becomes the fragment's arguments unchanged; nothing in this class reads it.
     */
    public static FragmentAbout newInstance(Bundle bundle) {
        FragmentAbout fragment = new FragmentAbout();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_about;
    }

    @Override
    public void initView() {
        // root must already be inflated; any id missing from fragment_about makes the bind throw.
        ButterKnife.bind(this, root);
        txtTitle.setText("关于");
        btnLeft.setOnClickListener(ExitClickListener);
        // The introduction is the text written in the layout; only the agreement row opens a page.
        panelUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap pushes a fresh FragmentAgreement with an empty Bundle.
                start(FragmentAgreement.newInstance(new Bundle()));
            }
        });
    }

    @Override
    public void initData() {
        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo info = mContext.getApplicationInfo();
        // Icon and label are those of the running app, taken from its own ApplicationInfo.
        icApp.setImageDrawable(pm.getApplicationIcon(info));
        txtAppName.setText(pm.getApplicationLabel(info));
        // Empty when the package manager gives no version name.
        txtAppVersion.setText(FragmentAboutUs.getVersionText(pm, mContext.getPackageName()));
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
}
