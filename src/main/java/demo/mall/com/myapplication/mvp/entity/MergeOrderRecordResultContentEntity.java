package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

/**
 * One page of merge order records, in rows.
 */
public class MergeOrderRecordResultContentEntity {
    private ArrayList<MergeOrderRecordResultContentItem> rows;

    public ArrayList<MergeOrderRecordResultContentItem> getRows() {
        return rows;
    }
}
