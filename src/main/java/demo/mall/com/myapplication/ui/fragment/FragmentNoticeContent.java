/*
 * Displays one notice. The id from the fragment arguments goes to NoticeContentPresenter in
 * initData, and showResult puts the returned title in the header and renders the body as HTML in
 * the WebView. A failed request shows msg as a toast and leaves the title empty and the WebView
 * unloaded.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.Iview.INoticeContentFragment;
import demo.mall.com.myapplication.mvp.entity.NoticeContentItemResultEntity;
import demo.mall.com.myapplication.mvp.presenter.NoticeContentPresenter;
import demo.mall.com.myapplication.util.CommonUtils;

import rx.Subscription;

public class FragmentNoticeContent extends BaseFragment implements INoticeContentFragment {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.main_webview)
    WebView webView;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    private NoticeContentPresenter presenter;
    private Subscription subscription;
    /**
     * Notice id read from the arguments in initView and sent to the presenter in initData.
     */
    private long id;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    };

    /**
     * Stores the bundle as the fragment's arguments; it needs an "id" long for initView to read.
     */
    public static FragmentNoticeContent newInstance(Bundle args) {
        FragmentNoticeContent fragmentFive = new FragmentNoticeContent();
        fragmentFive.setArguments(args);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_notice_content;
    }

    @Override
    public void initView() {
        // Binds the @BindView fields through FragmentNoticeContent_ViewBinding; this must run
        // before txtTitle and btnRight are used.
        ButterKnife.bind(this, root);
        txtTitle.setText("");
        // INVISIBLE hides the right button but keeps its space in the header.
        btnRight.setVisibility(View.INVISIBLE);
        btnLeft.setOnClickListener(ExitClickListener);
        presenter = new NoticeContentPresenter(this);
        // Reads the id as a long, giving 0 when the bundle has no "id" entry.
        id = getArguments().getLong("id", 0);
        addLifeCircle(presenter);
    }

    @Override
    public void initData() {
        presenter.getContentData(id);
    }

    @Override
    public void doMainCallBack(DataSynEvent obj) {
    }


    @Override
    public void showResult(boolean flag, String msg) {
        if (flag) {
            // msg is the JSON reply; its content goes through getNewContent and is loaded as
            // text/html in UTF-8 with empty base and history URLs.
            NoticeContentItemResultEntity data = new Gson().fromJson(msg, NoticeContentItemResultEntity.class);
            txtTitle.setText(data.getTitle());
            webView.loadDataWithBaseURL("", getNewContent(data.getContent()), "text/html", "UTF-8", "");
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void showPopResult(boolean flag, String msg) {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before the base class tears down the view.
        unsubscribe(subscription);
        super.onDestroyView();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int state = msg.what;
            switch (state) {

            }
        }
    };
}
