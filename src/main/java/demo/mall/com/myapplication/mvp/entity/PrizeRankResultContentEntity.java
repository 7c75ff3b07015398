/*
 * Content of a prize ranking result: a list of rank rows plus one separate next item, both null
 * until set.
 */
package demo.mall.com.myapplication.mvp.entity;

import java.util.ArrayList;

public class PrizeRankResultContentEntity {
    private ArrayList<PrizeRankResultContentItem> rows;
    /**
     * Kept apart from rows, so a reader must check it on its own rather than look for it in the
     * list.
     */
    private PrizeRankResultContentItem next;

    public ArrayList<PrizeRankResultContentItem> getRows() {
        return rows;
    }

    public void setRows(ArrayList<PrizeRankResultContentItem> rows) {
        this.rows = rows;
    }

    public PrizeRankResultContentItem getNext() {
        return next;
    }

    public void setNext(PrizeRankResultContentItem next) {
        this.next = next;
    }
}
