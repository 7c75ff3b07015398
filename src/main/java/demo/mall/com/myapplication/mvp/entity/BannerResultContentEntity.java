package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * Content of a GET_BANNER answer: the banners in rows, null when none were sent.
 */
public class BannerResultContentEntity {
    private ArrayList<BannerResultContentItem> rows;

    public ArrayList<BannerResultContentItem> getRows() {
        return rows;
    }
}
