package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of products: rows and the total count.
 */
public class GetProductContentEntity {
    private int total;
    private ArrayList<ProductEntity> rows;

    public int getTotal() {
        return total;
    }

    public ArrayList<ProductEntity> getRows() {
        return rows;
    }
}
