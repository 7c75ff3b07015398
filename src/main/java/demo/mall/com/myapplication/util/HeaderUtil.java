package demo.mall.com.myapplication.util;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP headers for the requests. The unsigned variant only: the user id and token travel in the
 * body, so nothing here identifies the user. The content type is left to the request itself.
 */
public class HeaderUtil {

    public static Map<String, String> makeNoSignHeader() {
        Map<String, String> head = new HashMap<>();
        head.put("Accept", "application/json");
        head.put("Charset", "UTF-8");
        return head;
    }
}
