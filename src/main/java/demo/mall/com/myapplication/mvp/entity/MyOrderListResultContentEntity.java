package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of the user's orders: rows and the total count.
 */
public class MyOrderListResultContentEntity {
    private int total;
    private ArrayList<MyOrderListResultContentItem> rows;

    public int getTotal() {
        return total;
    }

    public ArrayList<MyOrderListResultContentItem> getRows() {
        return rows;
    }
}
