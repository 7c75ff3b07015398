/*
 * Keeps one live Activity per simple class name in a shared map, reached through a lazily created
 * singleton, so screens can be finished by name and counted.
 */
package demo.mall.com.myapplication.manage;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityCollector {
    //管理activity
    public Map<String, Activity> map = new HashMap<>();
    public static ActivityCollector instance;

    public static ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();

        }
        return instance;
    }

    //添加activity
    public void addActivity(Activity activity) {
        // Entries are keyed by simple class name, so a second instance of an already stored class
        // is ignored and the first one stays.
        if (!map.containsKey(activity.getClass().getSimpleName())) {
            map.put(activity.getClass().getSimpleName(), activity);
        }
    }

    public void removeAllActivity() {

    }

    //删除单个activity
    public void removeActivity(String ActivityName) {
        if (map.containsKey(ActivityName)) {
            // Finishes the stored activity before dropping its entry; a name that is not in the
            // map does nothing.
            map.get(ActivityName).finish();
            map.remove(ActivityName);
        }
    }

    //获取当前保存的activity数量
    public int getSize() {

        return map.size();
    }

}
