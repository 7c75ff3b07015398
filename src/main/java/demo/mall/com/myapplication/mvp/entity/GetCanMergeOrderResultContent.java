package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * CAN_MERGE_ORDER_LIST2 content: the orders that can be merged, in rows.
 */
public class GetCanMergeOrderResultContent {
    private ArrayList<MyOrderListResultContentItem> rows;

    public ArrayList<MyOrderListResultContentItem> getRows() {
        return rows;
    }
}
