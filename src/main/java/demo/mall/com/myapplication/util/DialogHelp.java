package demo.mall.com.myapplication.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The dialog shown when the server rejects the token (statusCode 401): it says the login has
 * expired, and its button runs the caller's action (clear the login and open the login screen).
 */
public class DialogHelp {

    /**
     * What the dialog's button does.
     */
    public interface doAction {
        void action();
    }

    /**
     * The token dialog on screen, so that several rejected requests show only one.
     */
    private static AlertDialog sTokenDialog;

    /**
     * Shows the login-expired dialog over context (an Activity that is not finishing). The
     * dialog cannot be cancelled; its button closes it and runs doAction.action().
     */
    public static AlertDialog getTokenDialog(Context context, final doAction doAction) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        if (sTokenDialog != null && sTokenDialog.isShowing()) {
            Activity owner = sTokenDialog.getOwnerActivity();
            if (owner != null && !owner.isFinishing()) {
                return sTokenDialog;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("登录已过期，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        sTokenDialog = null;
                        if (doAction != null) {
                            doAction.action();
                        }
                    }
                })
                .create();
        dialog.setOwnerActivity((Activity) context);
        sTokenDialog = dialog;
        dialog.show();
        return dialog;
    }
}
