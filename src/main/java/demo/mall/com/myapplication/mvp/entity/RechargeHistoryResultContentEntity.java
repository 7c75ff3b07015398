package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of recharge history rows.
 */
public class RechargeHistoryResultContentEntity {
    private ArrayList<RechargeHistoryResultContentItem> rows;

    public ArrayList<RechargeHistoryResultContentItem> getRows() {
        return rows;
    }
}
