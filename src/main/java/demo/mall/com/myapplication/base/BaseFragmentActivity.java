package demo.mall.com.myapplication.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.zhy.m.permission.PermissionProxy;

import java.util.ArrayList;
import java.util.List;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.util.CommonUtils;

/**
 * Base of the screens that host fragments: the template and page navigation of BaseActivity, plus
 * double-press exit, IndexActivity's show/remove of fragments in panel_main, and MPermissions-style
 * permission requests answered through the "<ActivityClass>$$PermissionProxy" class.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    private static final long EXIT_INTERVAL_MS = 2000;

    private boolean exitPending;
    private long exitPressTime;

    /** The first press shows a hint; a second press within two seconds closes the screen. */
    public void exitBy2Click() {
        long now = SystemClock.elapsedRealtime();
        if (exitPending && now - exitPressTime < EXIT_INTERVAL_MS) {
            finish();
        } else {
            exitPending = true;
            exitPressTime = now;
            CommonUtils.ToastS(this, "再按一次退出程序");
        }
    }

    /** Shows fragment in panel_main (adding it the first time) and hides the others there. */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> all = fm.getFragments();
        if (all != null) {
            for (Fragment f : all) {
                if (f != null && f != fragment && f.isAdded() && f.getId() == R.id.panel_main) {
                    ft.hide(f);
                }
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.panel_main, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** Removes fragment from the screen. */
    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Asks for the permissions that are not granted yet. The answer (at once, if all are granted
     * already) goes to activity's @PermissionGrant / @PermissionDenied method for requestCode.
     */
    public void requestPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        PermissionProxy<Activity> proxy = permissionProxy(activity);
        if (missing.isEmpty()) {
            if (proxy != null) {
                proxy.grant(activity, requestCode);
            }
        } else if (rationale && proxy != null && proxy.needShowRationale(requestCode)) {
            proxy.rationale(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionProxy<Activity> proxy = permissionProxy(this);
        if (proxy == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            proxy.grant(this, requestCode);
        } else {
            proxy.denied(this, requestCode);
        }
    }

    /** The generated "<ActivityClass>$$PermissionProxy" of activity, or null if it has none. */
    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> permissionProxy(Activity activity) {
        try {
            Class<?> type = Class.forName(activity.getClass().getName() + "$$PermissionProxy",
                    true, activity.getClass().getClassLoader());
            return (PermissionProxy<Activity>) type.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
