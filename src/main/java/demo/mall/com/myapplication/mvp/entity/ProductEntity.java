/*
 * Holds one product entry for a listing: category name, goods id, name, price, points and first
 * image URL behind plain accessors. Its fields match PointListResultItem one for one.
 */
package demo.mall.com.myapplication.mvp.entity;

public class ProductEntity {
    private String GoodsCategoriesName;
    /**
     * A long, matching the type of Id in ProductDetailEntity; it reads 0 until setGoodsId is
     * called.
     */
    private long GoodsId;
    private String GoodsName;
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

    public String getImageUrl1() {
        return ImageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        ImageUrl1 = imageUrl1;
    }

    public float getPoints() {
        return Points;
    }

    public void setPoints(float points) {
        Points = points;
    }
}
