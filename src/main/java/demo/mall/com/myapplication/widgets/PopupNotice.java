/*
 * Shows a series of notices parsed from JSON one at a time, each with a title and HTML body in a
 * WebView. setData parses the JSON into content and shows entry 0, and the button's listener then
 * moves position forward. The button reads "下一条" while more entries remain and "关闭" on the last
 * one, where the next press dismisses the popup. Call initView before setData, because the bound
 * views are null until then.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.NoticePopsResultEntity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PopupNotice extends PopupWindow {
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_close)
    TextView btnClose;

    Context mContext;
    View mRootView;
    /**
     * Index of the entry being shown; setData resets it to 0 and the button listener advances it.
     */
    int position = 0;
    NoticePopsResultEntity content;
    /**
     * Advances or closes. With 3 entries, a press at position 0 shows entry 1, a press at 1 shows
     * entry 2 and relabels the button, and a press at 2 dismisses. setData must have stored
     * non-null content first.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (position == content.getContent().size() - 1) {
                dismiss();
            } else {
                position += 1;
                // An empty title or body leaves the previous entry's text or page in place.
                if (!TextUtils.isEmpty(content.getContent().get(position).getTitle())) {
                    txtTitle.setText(content.getContent().get(position).getTitle());
                }
                if (!TextUtils.isEmpty(content.getContent().get(position).getContent())) {
                    String data = getNewContent(content.getContent().get(position).getContent());
                    webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                }
                if (position == content.getContent().size() - 1) {
                    btnClose.setText("关闭");
                } else {
                    btnClose.setText("下一条");
                }
            }

        }
    };

    public PopupNotice(Context context) {
        this(context, null);
    }

    public PopupNotice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.bg_popup_notice, null);
        ButterKnife.bind(this, mRootView);
        setContentView(mRootView);
        setTouchable(true);
        // Outside touches don't dismiss; only the button closes the popup.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setFocusable(true);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        btnClose.setOnClickListener(dismissListener);

    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * A null parse result or an empty list leaves the views untouched. With one entry the button
     * reads "关闭" at once, so the first press dismisses.
     */
    public void setData(String jsonContent) {
        Gson gson = new Gson();
        content = gson.fromJson(jsonContent, NoticePopsResultEntity.class);

        position = 0;
        if (content != null && content.getContent().size() > 0) {

            if (!TextUtils.isEmpty(content.getContent().get(position).getTitle())) {
                txtTitle.setText(content.getContent().get(position).getTitle());
            }

            if (!TextUtils.isEmpty(content.getContent().get(position).getContent())) {
                String data = getNewContent(content.getContent().get(position).getContent());
                // Loads the HTML string directly with an empty base URL instead of fetching a
                // page.
                webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
            }

            if (content.getContent().size() > 1) {
                btnClose.setText("下一条");
            } else {
                btnClose.setText("关闭");
            }

        }
    }

    /**
     * Parses the HTML with Jsoup and gives every img a full-width, auto-height style so images
     * scale to the view. It returns the whole re-serialised document, or "" if parsing throws.
     */
    public String getNewContent(String htmltext) {
        String retval = "";
        try {
            Document doc = Jsoup.parse(htmltext);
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
}
