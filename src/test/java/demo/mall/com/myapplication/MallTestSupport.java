package demo.mall.com.myapplication;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.RegisterResultContentEntity;
import mallserver.MallServer;
import mallserver.MallUser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once, on a free loopback port, and points the app's server setting
 * at it; runs the main looper until a condition holds.
 */
public final class MallTestSupport {
    private static MallServer server;
    private static int phones;

    private MallTestSupport() {
    }

    public static synchronized MallServer server() throws Exception {
        if (server == null) {
            server = MallServer.start(0);
        }
        // Each Robolectric sandbox has its own copy of this class, and so its own stand-in; the app's setting
        // is one for the whole JVM, so point it at this sandbox's stand-in each time.
        System.setProperty("mall.server.url", server.getUrl());
        return server;
    }

    /** Idles the main looper in short steps until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Posts one operation straight to the stand-in, as another client would, and returns its "return". */
    public static JSONObject post(String name, JSONObject item) throws Exception {
        JSONObject body = new JSONObject().put("name", name).put("paramters", new JSONArray().put(item));
        HttpURLConnection c = (HttpURLConnection) new URL(server().getUrl()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("return");
        }
    }

    /** Registers a user outside the app (no referee) and returns it, with its UserCode and Token. */
    public static JSONObject registerUser(String phone, String password) throws Exception {
        post("SMS", new JSONObject().put("Cellphone", phone).put("Type", "REGISTER"));
        JSONObject item = new JSONObject().put("CellPhone", phone).put("Password", password)
                .put("ConfirmPassword", password).put("RealName", "张三")
                .put("VerifyCode", server().lastSmsCode(phone, "REGISTER"));
        return post("REGISTER", item).getJSONObject("content");
    }

    /** The last registration code the stand-in's SMS gateway sent to the phone. */
    public static String serverCode(String phone) {
        return server.lastSmsCode(phone, "REGISTER");
    }

    /** A phone number no test has used yet in this run. */
    public static String newPhone() {
        return String.format("1390000%04d", ++phones);
    }

    /** Makes the user (as registerUser returns it) the app's logged-in user, as a login would. */
    public static RegisterResultContentEntity logIn(JSONObject user) {
        Config.UserInfo = new Gson().fromJson(user.toString(), RegisterResultContentEntity.class);
        return Config.UserInfo;
    }

    /** Gives the user money and points through the stand-in, as a deposit and a reward would. */
    public static void fund(JSONObject user, float balance, float points) throws Exception {
        MallUser held = server().data().userById(user.getLong("Id"));
        server().data().changeBalance(held, balance, 1, "充值", true);
        server().data().addPoints(held, points);
    }

    /** The text of the TextView with that id below the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id in the activity's content. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }
}
