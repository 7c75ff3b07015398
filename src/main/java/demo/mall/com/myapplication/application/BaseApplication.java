package demo.mall.com.myapplication.application;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It holds the app's single Volley request queue, which every model
 * hands to VolleyUtil, and records the screen width in pixels for the product grids.
 */
public class BaseApplication extends Application {

    /**
     * Screen width in px, set in onCreate. The product lists size their cells from it.
     */
    public static int sWidthPix;

    private static BaseApplication sInstance;

    private RequestQueue mQueue;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sWidthPix = getResources().getDisplayMetrics().widthPixels;
        mQueue = Volley.newRequestQueue(this);
    }

    /**
     * The one request queue of the app. Made on first use if onCreate has not made it yet.
     */
    public synchronized RequestQueue getQueue() {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        return mQueue;
    }
}
