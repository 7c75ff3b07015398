/*
 * Holds one product beside the product it can be upgraded to. Each side has a name, a float price
 * and one image address, plus the product's category, its long id and an upgrade description.
 * Accessors read and assign fields directly with no checks, so unset prices read as 0 and unset
 * text as null.
 */
package demo.mall.com.myapplication.mvp.entity;

public class UpgradeProductEntity {
    private String GoodsCategoriesName;
    private long GoodsId;
    private String GoodsName;
    private float Price;
    /**
     * Only one image address is held for each product, under the names ImageUrl1 and
     * UpgradeImageUrl1.
     */
    private String ImageUrl1;
    private String UpgradeGoodsName;
    /**
     * UpgradePrice is stored on its own; nothing here computes it from Price or checks that the
     * two differ.
     */
    private float UpgradePrice;
    private String UpgradeImageUrl1;
    private String UpgradeDescription;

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

    public String getUpgradeGoodsName() {
        return UpgradeGoodsName;
    }

    public void setUpgradeGoodsName(String upgradeGoodsName) {
        UpgradeGoodsName = upgradeGoodsName;
    }

    public float getUpgradePrice() {
        return UpgradePrice;
    }

    public void setUpgradePrice(float upgradePrice) {
        UpgradePrice = upgradePrice;
    }

    public String getUpgradeImageUrl1() {
        return UpgradeImageUrl1;
    }

    public void setUpgradeImageUrl1(String upgradeImageUrl1) {
        UpgradeImageUrl1 = upgradeImageUrl1;
    }

    public String getUpgradeDescription() {
        return UpgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        UpgradeDescription = upgradeDescription;
    }
}
