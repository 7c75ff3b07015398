package demo.mall.com.myapplication.util;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceIDUtil {

    /**
     * The id of the app's drawable called name, or 0 if there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
