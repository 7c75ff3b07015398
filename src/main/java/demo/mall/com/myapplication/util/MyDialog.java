/*
 * Builds a two-button question dialog entirely in code. getDialog runs the private constructor,
 * which drops the window title, installs the view tree from buildView and sizes the window.
 * buildView stacks an optional title, the message, a thin rule and a row of two equal-width
 * buttons. Each button's listener closes the dialog and then calls into the doAction held in the
 * action field. The caller still has to call show() on the returned dialog.
 */
package demo.mall.com.myapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-button question dialog: title, message, a left and a right button. Each button first
 * closes the dialog and then calls doLeft() or doRight(). Built in code, so it needs no layout.
 */
public class MyDialog extends Dialog {

    /**
     * What the two buttons do after the dialog has closed.
     */
    public interface doAction {
        void doLeft();

        void doRight();
    }

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");
    private static final int COLOR_RIGHT = Color.parseColor("#E53935");

    private final doAction action;

    private MyDialog(Context context, String title, String msg, String left, String right, doAction action) {
        super(context);
        this.action = action;
        // The title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(context, title, msg, left, right));
        // Only taps outside the dialog are blocked. Back still cancels it, and then neither doLeft
        // nor doRight is called.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded white background from buildView
            // show at the corners instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 80% of the screen width, truncated to whole pixels; for example, a
            // 1080 px screen gives 864 px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Makes the dialog; the caller shows it.
     */
    public static MyDialog getDialog(Context context, String title, String msg, String left, String right,
                                     doAction action) {
        return new MyDialog(context, title, msg, left, right, action);
    }

    private View buildView(Context context, String title, String msg, String left, String right) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        // A null or empty title leaves the title view out. The message view is always added, and a
        // null message shows as empty text.
        if (!TextUtils.isEmpty(title)) {
            TextView txtTitle = new TextView(context);
            txtTitle.setText(title);
            txtTitle.setTextColor(COLOR_TEXT);
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtTitle.setGravity(Gravity.CENTER);
            // The bottom padding is 0, so the title sits directly above the message, and the
            // message's own 16dp top padding supplies the gap.
            txtTitle.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), 0);
            root.addView(txtTitle, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView txtMsg = new TextView(context);
        txtMsg.setText(msg == null ? "" : msg);
        txtMsg.setTextColor(COLOR_TEXT);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));
        root.addView(txtMsg, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        // The height is 1 raw pixel, not dp, so the rule stays one pixel thick on every screen
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView btnLeft = makeButton(context, left, COLOR_TEXT);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a callback that opens another dialog or finishes the
                // Activity runs after this dialog is gone.
                dismiss();
                if (action != null) {
                    action.doLeft();
                }
            }
        });
        TextView btnRight = makeButton(context, right, COLOR_RIGHT);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (action != null) {
                    action.doRight();
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row width left over after the 1 px
        // divider equally between them. Each button is 48dp tall.
        buttons.addView(btnLeft, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(COLOR_LINE);
        // The divider's MATCH_PARENT height follows the row, whose height comes from the 48dp
        // buttons.
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnRight, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView makeButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text == null ? "" : text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        return button;
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 1dp at density
        // 2.625 gives 3.125, which becomes 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
