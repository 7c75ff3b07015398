package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of notices: rows, the total count and the page size limit.
 */
public class NoticeListResultContentEntity {
    private int total;
    private int limit;
    private ArrayList<NoticeListResultContentItemEntity> rows;

    public int getTotal() {
        return total;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<NoticeListResultContentItemEntity> getRows() {
        return rows;
    }
}
