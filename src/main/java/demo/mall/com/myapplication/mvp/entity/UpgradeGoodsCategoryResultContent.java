package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * Content of a CATEGORIES_GOODS answer: the categories, in rows.
 */
public class UpgradeGoodsCategoryResultContent {
    private ArrayList<UpgradeGoodsCategoryResultItem> rows;

    public ArrayList<UpgradeGoodsCategoryResultItem> getRows() {
        return rows;
    }
}
