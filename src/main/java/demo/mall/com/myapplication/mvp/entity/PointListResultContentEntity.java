package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of goods that can be had for points, in rows.
 */
public class PointListResultContentEntity {
    private ArrayList<ProductEntity> rows;

    public ArrayList<ProductEntity> getRows() {
        return rows;
    }
}
