/*
 * Holds one order line of a merge-order record detail as plain data: the order's identifiers, the
 * goods bought, upgrade and order status codes with their display text, shipping data and amounts.
 * Every member is a getter or a setter that reads or writes one private field with no check or
 * conversion, so whatever is stored comes back unchanged. The fields carry no annotations, so any
 * mapping that matches by field name depends on these exact capitalized names.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MergeOrderRecordDetailResultContentItem {

    /**
     * OrderID and OrderNo are two separate identifiers, a long and a String; nothing here keeps
     * them consistent, and OrderID stays 0 if it is never set.
     */
    private long OrderID; //订单编号 long
    private String OrderNo; //订单号 string

    private long GoodsID; //	商品编号 long
    private String GoodsName; //商品名称 string
    private String GoodsThumbnailUrl; //商品缩略图 string
    private int GoodsNumber; //购买数量 int
    /**
     * Prices, points, freight and totals are float although the field comments say decimal; float
     * keeps about seven significant digits, so a value like 0.1 is held only approximately and any
     * sum built from these fields carries that rounding.
     */
    private float GoodsPrice; //商品价格 decimal
    private float GoodsPoints; //商品积分 decimal
    private String GoodsHQCode; //商家编码 string

    /**
     * Each numeric state or type has a separate name field; the class never derives one from the
     * other, so the number and its text agree only if the source set both.
     */
    private int UpgradeState; //	升级状态 int
    private String UpgradeStateName; //升级状态描述 string
    private int UpgradeType; //升级类型 int
    private String UpgradeTypeName; //升级类型描述 string

    /**
     * The order time stays the text it was given; no date parsing happens here, and it is null
     * until set.
     */
    private String OrderTime; //订单时间 DateTime
    private int OrderBuyState; //	订单状态 int
    private String OrderBuyStateName; //	订单状态 string
    private String ExpressNumber; //物流订单号 string
    private String DeliveryExpressName; //快递名称 string
    private float Freight; //邮费 decimal
    /**
     * TotalAmount is its own stored value and is not computed from GoodsPrice, GoodsNumber and
     * Freight in this class.
     */
    private float TotalAmount; //订单总金额 decimal
    private float TotalPoints; //积分 decimal

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public long getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(long goodsID) {
        GoodsID = goodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return GoodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        GoodsThumbnailUrl = goodsThumbnailUrl;
    }

    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public float getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public float getGoodsPoints() {
        return GoodsPoints;
    }

    public void setGoodsPoints(float goodsPoints) {
        GoodsPoints = goodsPoints;
    }

    public String getGoodsHQCode() {
        return GoodsHQCode;
    }

    public void setGoodsHQCode(String goodsHQCode) {
        GoodsHQCode = goodsHQCode;
    }

    public int getUpgradeState() {
        return UpgradeState;
    }

    public void setUpgradeState(int upgradeState) {
        UpgradeState = upgradeState;
    }

    public String getUpgradeStateName() {
        return UpgradeStateName;
    }

    public void setUpgradeStateName(String upgradeStateName) {
        UpgradeStateName = upgradeStateName;
    }

    public int getUpgradeType() {
        return UpgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        UpgradeType = upgradeType;
    }

    public String getUpgradeTypeName() {
        return UpgradeTypeName;
    }

    public void setUpgradeTypeName(String upgradeTypeName) {
        UpgradeTypeName = upgradeTypeName;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public int getOrderBuyState() {
        return OrderBuyState;
    }

    public void setOrderBuyState(int orderBuyState) {
        OrderBuyState = orderBuyState;
    }

    public String getOrderBuyStateName() {
        return OrderBuyStateName;
    }

    public void setOrderBuyStateName(String orderBuyStateName) {
        OrderBuyStateName = orderBuyStateName;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public String getDeliveryExpressName() {
        return DeliveryExpressName;
    }

    public void setDeliveryExpressName(String deliveryExpressName) {
        DeliveryExpressName = deliveryExpressName;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }

    public float getTotalPoints() {
        return TotalPoints;
    }

    public void setTotalPoints(float totalPoints) {
        TotalPoints = totalPoints;
    }
}
