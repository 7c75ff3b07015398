package demo.mall.com.myapplication.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import demo.mall.com.myapplication.mvp.base.BasePresenter;

/**
 * Small helpers shared by the screens and models: toasts, the presenter guard, reading the
 * "return" part of a server reply, time and text formatting.
 */
public class CommonUtils {

    /**
     * The pattern every date shown or parsed by the screens uses.
     */
    private static final String COMMON_DATE = "yyyy-MM-dd HH:mm:ss";

    public static void ToastS(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastL(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_LONG).show();
    }

    /**
     * True while the presenter may still report to its view: it exists and its host is not destroyed.
     * A stopped host still gets its results (a login's notice popup arrives while the login page is on
     * top); the presenters that must not show them then check isStop themselves.
     */
    public static boolean checkPresent(BasePresenter presenter) {
        return presenter != null && !presenter.isDestory;
    }

    /**
     * The "return" object of a server reply ({"statusCode":200,"return":{...}}). A reply without
     * one gives a failed result carrying one error, so callers can always read getErrors().get(0).
     */
    public static JSONObject getReturnValue(String body) {
        try {
            JSONObject value = new JSONObject(body).optJSONObject("return");
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject failed = new JSONObject();
        try {
            JSONObject error = new JSONObject();
            error.put("msg", "数据异常");
            failed.put("success", false);
            failed.put("errors", new JSONArray().put(error));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return failed;
    }

    /**
     * The request timestamp: the current time in milliseconds, as text.
     */
    public static String getTimeCurrentTimeMins() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The current time to the minute (yyyyMMddHHmm), for the "{1}" of the quote URL.
     */
    public static String getCurrentTimeMins() {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date());
    }

    /**
     * A random nonce for a request.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm:ss". Accepts "2017-08-01T12:30:00.123" and the like
     * (T or space, optional fraction and zone), a bare date, "/Date(ms)/" and plain milliseconds.
     * Null gives "", text it cannot read is returned unchanged.
     */
    public static String getCommonDate(String raw) {
        if (raw == null) {
            return "";
        }
        String s = raw.trim();
        Matcher ms = Pattern.compile("^(?:/Date\\()?(-?\\d{10,})(?:[+-]\\d{4})?(?:\\)/)?$").matcher(s);
        if (ms.matches()) {
            return new SimpleDateFormat(COMMON_DATE, Locale.US).format(new Date(Long.parseLong(ms.group(1))));
        }
        Matcher m = Pattern.compile("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[T ](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*$").matcher(s);
        if (!m.matches()) {
            return s;
        }
        return String.format(Locale.US, "%s-%02d-%02d %02d:%02d:%02d", m.group(1),
                Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                toInt(m.group(4)), toInt(m.group(5)), toInt(m.group(6)));
    }

    private static int toInt(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }

    /**
     * The time without its fractional seconds (and with a space instead of the "T").
     */
    public static String getTimeRemovePoint(String time) {
        if (time == null) {
            return "";
        }
        String s = time.trim().replace('T', ' ');
        int point = s.indexOf('.');
        return point >= 0 ? s.substring(0, point) : s;
    }

    /**
     * dp to px with the system density (no Context needed).
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * count different random amounts between min and max, two decimals each, as text. With
     * sort true they come in ascending order.
     */
    public static ArrayList<String> getFloatList(int count, boolean sort, float min, float max) {
        Random random = new Random();
        List<Float> values = new ArrayList<>();
        int tries = 0;
        while (values.size() < count) {
            float v = Math.round((min + random.nextFloat() * (max - min)) * 100) / 100f;
            if (v < min) {
                v = min;
            }
            if (!values.contains(v) || tries++ > 1000) {
                values.add(v);
            }
        }
        if (sort) {
            Collections.sort(values);
        }
        ArrayList<String> list = new ArrayList<>();
        for (Float v : values) {
            list.add(String.format(Locale.US, "%.2f", v));
        }
        return list;
    }

    /**
     * Whether a service of the given class name is running in this app.
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text without its HTML markup, its first length characters followed by "..." when it is longer;
     * null gives "".
     */
    public static String makeEllipsis(String text, int length) {
        if (text == null) {
            return "";
        }
        text = Html.fromHtml(text).toString().trim();
        return text.length() > length ? text.substring(0, length) + "..." : text;
    }

    /**
     * Same as makeEllipsis.
     */
    public static String showEllipsis(String text, int length) {
        return makeEllipsis(text, length);
    }

    /**
     * A nickname from a phone number: its middle four digits masked ("138****5678").
     */
    public static String phone2NickName(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String checkNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The value of query parameter key in url (the text after a "?" or the whole text as a
     * query); "" if absent.
     */
    public static String getValueByName(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return "";
        }
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return "";
    }

    /**
     * Loads a drawable resource id (Integer) or a URL (String) into the view.
     */
    public static void GlideLoadImage(RequestManager glide, Object source, ImageView imageView) {
        if (glide == null || source == null || imageView == null) {
            return;
        }
        if (source instanceof Integer) {
            glide.load((Integer) source).into(imageView);
        } else {
            glide.load(source.toString()).into(imageView);
        }
    }
}
