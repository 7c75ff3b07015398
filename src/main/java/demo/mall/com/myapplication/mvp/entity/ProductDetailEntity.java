/*
 * Holds the full detail of one goods item as plain fields with a getter and setter each: identity,
 * prices, sales count, images, shipping values, a parallel set of Upgrade-prefixed goods values
 * and points. No accessor validates or derives anything, so each getter returns exactly what its
 * setter last stored, or null, 0 or 0.0 if it was never set.
 */
package demo.mall.com.myapplication.mvp.entity;

public class ProductDetailEntity {
    /**
     * Named Id here, while ProductEntity and PointListResultItem hold a long named GoodsId, so
     * copying between them needs an explicit mapping.
     */
    private long Id;
    private String GoodsName;
    /**
     * Price and MarketPrice are independent floats; nothing here compares them or keeps one above
     * the other.
     */
    private float Price;
    private float MarketPrice;
    /**
     * The Descrition spelling is shared by the field and both accessors, and getDescrition and
     * setDescrition are the names callers use, so a rename must cover all three.
     */
    private String Descrition;
    /**
     * SaleCount is a long, unlike the float prices and points.
     */
    private long SaleCount;
    /**
     * Two full images and one thumbnail URL are kept as separate strings; any of them never set is
     * null.
     */
    private String ImageUrl1;
    private String ImageUrl2;
    private String ThumbnailUrl;
    /**
     * The shipping values form two float-and-int pairs next to the template id and a text
     * description: a base price with its number, and an add price with its add number. No charge
     * is computed from them in this class.
     */
    private long ShippingTemplateId;
    private String ShippingDescription;
    private float ShippingTemplateAddPrice;
    private int ShippingTemplateAddNumber;
    private float ShippingTemplatePrice;
    private int ShippingTemplateNumber;
    /**
     * The Upgrade-prefixed fields repeat name, price, two images, thumbnail and description under
     * separate names, so both sets live in one object without overwriting each other.
     */
    private String UpgradeGoodsName;
    private float UpgradePrice;
    private String UpgradeImageUrl1;
    private String UpgradeImageUrl2;
    private String UpgradeThumbnailUrl;
    private String UpgradeDescription;
    /**
     * Points is a float, as in ProductEntity, and reads 0 until setPoints is called.
     */
    private float Points;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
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

    public float getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getDescrition() {
        return Descrition;
    }

    public void setDescrition(String descrition) {
        Descrition = descrition;
    }

    public long getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(long saleCount) {
        SaleCount = saleCount;
    }

    public String getImageUrl1() {
        return ImageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        ImageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return ImageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        ImageUrl2 = imageUrl2;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public long getShippingTemplateId() {
        return ShippingTemplateId;
    }

    public void setShippingTemplateId(long shippingTemplateId) {
        ShippingTemplateId = shippingTemplateId;
    }

    public String getShippingDescription() {
        return ShippingDescription;
    }

    public void setShippingDescription(String shippingDescription) {
        ShippingDescription = shippingDescription;
    }

    public float getShippingTemplateAddPrice() {
        return ShippingTemplateAddPrice;
    }

    public void setShippingTemplateAddPrice(float shippingTemplateAddPrice) {
        ShippingTemplateAddPrice = shippingTemplateAddPrice;
    }

    public int getShippingTemplateAddNumber() {
        return ShippingTemplateAddNumber;
    }

    public void setShippingTemplateAddNumber(int shippingTemplateAddNumber) {
        ShippingTemplateAddNumber = shippingTemplateAddNumber;
    }

    public float getShippingTemplatePrice() {
        return ShippingTemplatePrice;
    }

    public void setShippingTemplatePrice(float shippingTemplatePrice) {
        ShippingTemplatePrice = shippingTemplatePrice;
    }

    public int getShippingTemplateNumber() {
        return ShippingTemplateNumber;
    }

    public void setShippingTemplateNumber(int shippingTemplateNumber) {
        ShippingTemplateNumber = shippingTemplateNumber;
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

    public String getUpgradeImageUrl2() {
        return UpgradeImageUrl2;
    }

    public void setUpgradeImageUrl2(String upgradeImageUrl2) {
        UpgradeImageUrl2 = upgradeImageUrl2;
    }

    public String getUpgradeThumbnailUrl() {
        return UpgradeThumbnailUrl;
    }

    public void setUpgradeThumbnailUrl(String upgradeThumbnailUrl) {
        UpgradeThumbnailUrl = upgradeThumbnailUrl;
    }

    public String getUpgradeDescription() {
        return UpgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        UpgradeDescription = upgradeDescription;
    }

    public float getPoints() {
        return Points;
    }

    public void setPoints(float points) {
        Points = points;
    }
}
