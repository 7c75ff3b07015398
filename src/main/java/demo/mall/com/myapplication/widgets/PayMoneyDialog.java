/*
 * A centred confirmation dialog that shows an optional title and up to three labelled rows (name,
 * pay type, money). The constructors only store strings. onCreate inflates the layout, fills each
 * row whose value is non-empty, hides each row whose value is empty, and keeps the layout's own
 * label wherever a row title is empty. The two buttons and the back key report to the
 * OrderListener given to show(OrderListener). The buttons do not dismiss the dialog, so the
 * listener must do so if needed. The window is stretched to screen size over a transparent
 * background.
 */
package demo.mall.com.myapplication.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import demo.mall.com.myapplication.R;

public class PayMoneyDialog extends Dialog {

    TextView btn_ok,btn_cancel;
    private OrderListener orderListener;
    private String title = "";
    private String name_title = "";
    private String name = "";
    private String type_title = "";
    private String type = "";
    private String money_title = "";
    private String money = "";
    private Context context;

    /**
     * context stays null and every string stays empty, so all three rows are hidden and the title
     * keeps the layout's text.
     */
    public PayMoneyDialog(Context context) {
		super(context);
    }

    public PayMoneyDialog(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }
    public PayMoneyDialog(Context context, String title, String name_title, String name) {
        super(context);
        this.context = context;
        this.name = title;
        this.type = name_title;
        this.money = name;
    }

    public PayMoneyDialog(Context context, String title, String name_title, String name, String type_title, String type) {
        super(context);
        this.context = context;
        this.title = title;
        this.name_title = name_title;
        this.name = name;
        this.type_title = type_title;
        this.type = type;
    }
    /**
     * The row titles stay empty here, so each shown row keeps its label from the layout.
     */
    public PayMoneyDialog(Context context, String title, String name, String type, String money) {
        super(context);
        this.context = context;
        this.title = title;
        this.name = name;
        this.type = type;
        this.money = money;
    }

    public PayMoneyDialog(Context context, String title, String name_title, String name, String type_title, String type,
                          String money_title, String money) {
        super(context);
        this.context = context;
        this.title = title;
        this.name_title = name_title;
        this.name = name;
        this.type_title = type_title;
        this.type = type;
        this.money_title = money_title;
        this.money = money;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_money_dialog);
        setCancelable(true);
        // An outside touch closes the dialog without notifying orderListener; only the back key
        // and the buttons report to it.
        setCanceledOnTouchOutside(true);
        if(!TextUtils.isEmpty(title)){
            TextView tv_title = (TextView)findViewById(R.id.tv_dtitle);
            tv_title.setText(title);
        }

        // The name title is applied only when its row is shown; a hidden row ignores name_title.
        if(!TextUtils.isEmpty(name)){
            TextView tv_name = (TextView)findViewById(R.id.tv_name);
            tv_name.setText(name);
            if(!TextUtils.isEmpty(name_title)) {
                TextView tv_name_title = (TextView) findViewById(R.id.tv_name_title);
                tv_name_title.setText(name_title);
            }
        }else {
            LinearLayout ll_name = (LinearLayout) findViewById(R.id.ll_name);
            ll_name.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(type)){
            TextView tv_pay = (TextView)findViewById(R.id.tv_pay);
            tv_pay.setText(type);
            if(!TextUtils.isEmpty(type_title)) {
                TextView tv_pay_title = (TextView) findViewById(R.id.tv_pay_title);
                tv_pay_title.setText(type_title);
            }
        }else {
            LinearLayout ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
            ll_pay.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(money)){
            TextView tv_money = (TextView)findViewById(R.id.tv_money);
            tv_money.setText(money);
            if(!TextUtils.isEmpty(money_title)) {
                TextView tv_money_title = (TextView) findViewById(R.id.tv_money_title);
                tv_money_title.setText(money_title);
            }
        }else {
            LinearLayout ll_money = (LinearLayout) findViewById(R.id.ll_money);
            ll_money.setVisibility(View.GONE);
        }

        btn_ok = (TextView) findViewById(R.id.btn_ok);
        btn_cancel = (TextView)findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ll_yh","点击了确定");
                // With no listener, as after plain show(), a click does nothing, and the dialog
                // stays open.
                if(orderListener != null){
                    orderListener.onOk();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ll_yh","点击了取消");
                if(orderListener != null){
                    orderListener.onCancel();
                }
            }
        });

		// Runs after setContentView so the window attributes apply to the inflated dialog.
		windowDeploy();
    }
	//设置窗口显示
	public void windowDeploy() {
		Window window = getWindow(); // 得到对话框窗口
		window.setBackgroundDrawableResource(R.color.transparent); // 设置窗口背景
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置显示位置
		wl.gravity = Gravity.CENTER;
		WindowManager m = window.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		// Width and height match the default display, so the transparent window covers the screen
		// and the layout places the visible card.
		wl.width = d.getWidth(); // 宽度按屏幕大小
		wl.height = d.getHeight(); // 高度按屏幕大小
		window.setAttributes(wl);
	}

  /**
   * The back key reports onCancel before dismissing and returns true to consume the event; other
   * keys return false, marking them unhandled.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
   boolean isExit = false;
   if (keyCode == KeyEvent.KEYCODE_BACK) {
    if(orderListener != null){
   	orderListener.onCancel();
    }
    this.dismiss();
    isExit = true;
   }
   return isExit;
  }

	@Override
	public void dismiss() {
		super.dismiss();
	}

  public void show(OrderListener orderListener){
   // The click handlers read this field at click time, so setting it before show() makes it
   // visible to them.
   this.orderListener = orderListener;
   show();
  }

  /**
   * onOk comes only from the confirm button; onCancel comes from the cancel button or the back
   * key.
   */
  public interface OrderListener{
   void onOk();
   void onCancel();
  }

  
}
