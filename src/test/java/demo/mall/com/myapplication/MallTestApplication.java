package demo.mall.com.myapplication;

import android.app.Dialog;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;

/**
 * The app's Application for the tests (robolectric.properties names it): after each test it cancels and stops
 * the request queue, so that no answer still on its way lands on the main looper of the next test, and drops
 * the default EventBus, so that the screens of one test don't answer the events of the next, and clears the
 * login and the "go to my orders" flag that the app keeps in Config, and closes the dialogs the test left open,
 * so that the app does not take the next test's token dialog for one that is still on screen.
 */
public class MallTestApplication extends BaseApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        getQueue().cancelAll(request -> true);
        getQueue().stop();
        Config.UserInfo = null;
        Config.IS_GO_TO_MY_ORDER_LIST = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
