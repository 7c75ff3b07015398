package demo.mall.com.myapplication;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mallserver.GameOperations;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the upgrade goods and games share: the stand-in's draw engine, a user who bought
 * upgrade goods, and finding fragments, texts and dialogs on the screen.
 */
final class GameTestSupport {
    private GameTestSupport() {
    }

    static GameOperations games() throws Exception {
        return GameOperations.of(MallTestSupport.server());
    }

    /** A new user with money, logged in in the app. */
    static JSONObject user() throws Exception {
        JSONObject user = MallTestSupport.registerUser(MallTestSupport.newPhone(), "abc123");
        MallTestSupport.fund(user, 1000, 0);
        MallTestSupport.logIn(user);
        return user;
    }

    /** The user buys one of the goods through the stand-in (BUY, as the app posts it); returns the order. */
    static JSONObject buy(JSONObject user, long goodsId) throws Exception {
        return call(user, "BUY", new JSONObject().put("GoodsId", goodsId).put("BuyNumber", 1)).getJSONObject("content");
    }

    /** The user plays a game on the order through the stand-in (UPGRADE, as the game pages post it). */
    static JSONObject upgrade(JSONObject user, JSONObject order, int type, int choice, int position) throws Exception {
        return call(user, "UPGRADE", new JSONObject().put("OrderID", order.getString("OrderID"))
                .put("UpgradeType", type).put("Chioce", choice).put("Position", position));
    }

    /** Posts a logged-in operation to the stand-in as another client would; returns its "return". */
    private static JSONObject call(JSONObject user, String name, JSONObject item) throws Exception {
        JSONObject body = new JSONObject().put("name", name).put("id", user.getLong("Id"))
                .put("token", user.getString("Token")).put("paramters", new JSONArray().put(item));
        HttpURLConnection c = (HttpURLConnection) new URL(MallTestSupport.server().getUrl()).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("return");
        }
    }

    /** The order as the stand-in holds it now. */
    static JsonObject order(JSONObject user, JSONObject order) throws Exception {
        return MallTestSupport.server().data().order(
                MallTestSupport.server().data().userById(user.getLong("Id")), order.getLong("OrderID"));
    }

    /** The first fragment of that class on the activity, searched through the child fragments too. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment == null || !fragment.isAdded() ? null : find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** All texts shown under the view, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the text view under the view that shows exactly that text. */
    static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the last dialog shown, or "" when none is showing. */
    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of that text on the last dialog shown. */
    static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Whether the app's loading dialog (LoadingDialog) is up. */
    static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(R.id.mouse) != null) {
                return true;
            }
        }
        return false;
    }

    /** The last popup window shown, or null. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
