package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of red packet (and upgrade) records, in rows.
 */
public class MyRedPacketResultContentEntity {
    private ArrayList<MyRedPacketResultContentItem> rows;

    public ArrayList<MyRedPacketResultContentItem> getRows() {
        return rows;
    }
}
