package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * Merge order detail content: the orders merged, in rows.
 */
public class MergeOrderRecordDetailResultContentEntity {
    private ArrayList<MergeOrderRecordDetailResultContentItem> rows;

    public ArrayList<MergeOrderRecordDetailResultContentItem> getRows() {
        return rows;
    }
}
