/*
 * Plain holder of paging values with no checks: zero or negative numbers are stored as given.
 */
package demo.mall.com.myapplication.mvp.entity;

/**
 * A page request from the presenters; the models send its values as positional strings.
 */
public class UpgradePostContentEntity {
    /**
     * Typeid is already text; Page, Count and GoodID are numbers and stay 0 when never set.
     */
    private String Typeid;
    private int Page;
    private int Count;
    private long GoodID;

    public String getTypeid() {
        return Typeid;
    }

    public void setTypeid(String typeid) {
        Typeid = typeid;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public long getGoodID() {
        return GoodID;
    }

    public void setGoodID(long goodID) {
        GoodID = goodID;
    }
}
