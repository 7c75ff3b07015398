package demo.mall.com.myapplication.base;

/**
 * One error of a failed server result; msg is the text shown to the user.
 */
public class BaseTimeResultContentErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
