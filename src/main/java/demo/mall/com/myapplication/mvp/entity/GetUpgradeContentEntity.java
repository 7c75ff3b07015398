package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of upgrade goods: rows and the total count.
 */
public class GetUpgradeContentEntity {
    private int total;
    private ArrayList<UpgradeProductEntity> rows;

    public int getTotal() {
        return total;
    }

    public ArrayList<UpgradeProductEntity> getRows() {
        return rows;
    }
}
