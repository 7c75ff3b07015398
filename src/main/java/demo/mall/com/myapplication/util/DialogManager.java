package demo.mall.com.myapplication.util;

import android.app.Activity;
import android.content.Context;

import demo.mall.com.myapplication.widgets.LoadingDialog;

/**
 * Holds the app's one loading dialog. showLoadingDialog shows it over the given screen (making
 * a new one when the screen changed) and clearLoadDialog takes it down.
 */
public class DialogManager {

    private static DialogManager sInstance;

    private LoadingDialog mLoadingDialog;
    private Context mDialogContext;

    private DialogManager() {
    }

    public static synchronized DialogManager getInstance() {
        if (sInstance == null) {
            sInstance = new DialogManager();
        }
        return sInstance;
    }

    /**
     * Shows the loading dialog with the text over context, which must be an Activity. A dialog
     * already up over the same screen only changes its text.
     */
    public void showLoadingDialog(Context context, String text) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        try {
            if (mLoadingDialog != null && mDialogContext != context) {
                clearLoadDialog();
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context);
                mDialogContext = context;
            }
            mLoadingDialog.setText(text);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mLoadingDialog = null;
            mDialogContext = null;
        }
    }

    /**
     * Dismisses the loading dialog if there is one; safe to call at any time.
     */
    public void clearLoadDialog() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLoadingDialog = null;
        mDialogContext = null;
    }
}
