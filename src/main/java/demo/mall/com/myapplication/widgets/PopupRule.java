/*
 * Shows the rule text for an upgrade type as HTML in a WebView inside a full-screen popup, with a
 * close icon that dismisses it. Unlike the other popups, the constructor calls initView itself, so
 * the views are bound right after construction. setData configures the WebView and chooses one of
 * three remark strings from Config.HqSetting by type value. It runs the text through getNewContent
 * before loading, and shows a toast when the chosen remark is empty.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.util.CommonUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PopupRule extends PopupWindow {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.web_view)
    WebView webView;
    private DoAction doAction;
    private Context mContext;
    private View mRootView;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };


    public PopupRule(Context context) {
        this(context, null);
    }

    public PopupRule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs here, so callers can go straight to setData and show.
     */
    public PopupRule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }


    /**
     * Inflates and binds the layout. Only the close icon gets a listener, and it calls dismiss
     * directly.
     */
    public void initView() {


        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.bg_popup_rule, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        setTouchable(true);
        // Outside touches don't close the popup; the close icon is the only way out wired here.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setFocusable(true);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * Every call reapplies all WebView settings and then loads one remark. For example, a type
     * equal to EnumUpgradeType.ODDEVEN.value() loads ODDEVEN_REMARK. A type that matches none of
     * the three loads nothing and shows no toast.
     */
    public void setData(int type) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不要缓存，每次都请求新网页
        //设置WebView支持放大、缩小
        webSettings.setSupportZoom(true);
        // A wide viewport with the single-column layout lets the HTML reflow to the popup's width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // Holds the processed HTML; it stays "" when the chosen remark is empty, because the toast
        // branch skips loading.
        String htmlData = "";
        try {
            try {
                if (type == EnumUpgradeType.ODDEVEN.value()) {
                    if (!TextUtils.isEmpty(Config.HqSetting.getODDEVEN_REMARK())) {
                        htmlData = getNewContent(Config.HqSetting.getODDEVEN_REMARK());
                        webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
                    } else {
                        // An empty remark only shows a toast, so any page loaded by an earlier
                        // call stays visible.
                        CommonUtils.ToastS(mContext, "暂无说明规则，敬请等待");
                    }
                } else if (type == EnumUpgradeType.UPDOWN.value()) {
                    if (!TextUtils.isEmpty(Config.HqSetting.getUPDOWN_REMARK())) {
                        htmlData = getNewContent(Config.HqSetting.getUPDOWN_REMARK());
                        webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
                    } else {
                        CommonUtils.ToastS(mContext, "暂无说明规则，敬请等待");
                    }
                } else if (type == EnumUpgradeType.REDPACKET.value()) {
                    if (!TextUtils.isEmpty(Config.HqSetting.getREDPACKET_REMARK())) {
                        htmlData = getNewContent(Config.HqSetting.getREDPACKET_REMARK());
                        webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
                    } else {
                        CommonUtils.ToastS(mContext, "暂无说明规则，敬请等待");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restyles every img to full width and auto height so the images fit the column. It returns
     * the whole Jsoup document as a string, or "" if parsing throws.
     */
    private String getNewContent(String content) {
        String retval = "";
        try {
            Document doc = Jsoup.parse(content);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("style", "width:100%;height:auto;");
            }
            retval = doc.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Stores the callback passed in by the caller.
     */
    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }


    /**
     * Calls initShow, then centres the popup on the window that holds the given view.
     */
    public void show(View view) {
        initShow();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {

    }

    public interface DoAction {

        void doConfirm(String content);

        void doCancel();
    }

}
