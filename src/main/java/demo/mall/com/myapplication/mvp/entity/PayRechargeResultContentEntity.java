/*
 * Holds a single Html string that is stored and returned unchanged; it is null until setHtml runs.
 */
package demo.mall.com.myapplication.mvp.entity;

public class PayRechargeResultContentEntity {
    private String Html;

    public String getHtml() {
        return Html;
    }

    public void setHtml(String html) {
        Html = html;
    }
}
