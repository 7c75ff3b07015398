/*
 * Holds one goods entry of a points listing: category name, goods id, name, price, points and
 * first image URL, each behind a plain getter and setter. It carries the same six fields as
 * ProductEntity.
 */
package demo.mall.com.myapplication.mvp.entity;

public class PointListResultItem {
    private String GoodsCategoriesName;
    private long GoodsId;
    private String GoodsName;
    /**
     * Price and Points are floats that stay 0 until their setters are called, so an entry never
     * filled in reports 0 for both.
     */
    private float Price;
    private float Points;
    private String ImageUrl1;

    public String getGoodsCategoriesName() {
        return GoodsCategoriesName;
    }

    public void setGoodsCategoriesName(String goodsCategoriesName) {
        GoodsCategoriesName = goodsCategoriesName;
    }

    public long getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(long goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public float getPoints() {
        return Points;
    }

    public void setPoints(float points) {
        Points = points;
    }

    public String getImageUrl1() {
        return ImageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        ImageUrl1 = imageUrl1;
    }
}
