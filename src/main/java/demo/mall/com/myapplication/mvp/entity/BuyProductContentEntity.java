/*
 * One purchase line made of a goods id as a long and a quantity as an int; the setters accept any
 * value, zero and negatives included.
 */
package demo.mall.com.myapplication.mvp.entity;

public class BuyProductContentEntity {
    private long GoodsId;
    private int BuyNumber;

    public long getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(long goodsId) {
        GoodsId = goodsId;
    }

    public int getBuyNumber() {
        return BuyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        BuyNumber = buyNumber;
    }
}
