/*
 * Single-method callback that callers implement to react to a centre-button click.
 */
package demo.mall.com.myapplication.widgets;

public interface OneButtonInterface {
    void onCenterButtonClicked();
}
