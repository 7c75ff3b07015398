/*
 * Holds one record as a plain mutable value object: order and goods data, delivery details, money
 * and points totals, upgrade state and result, and lottery values. Each private field has a getter
 * that returns it and a setter that overwrites it, with no validation, conversion, copying or
 * derived values. Several values come as a numeric code plus a String name
 * (UpgradeState/UpgradeStateName, UpgradeType/UpgradeTypeName, OrderBuyState/OrderBuyStateName,
 * Chioce/ChioceName, UpgradeResult/UpgradeResultName). The class never keeps the two halves of
 * such a pair in step, so whoever fills an instance must set both.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MyRedPacketResultContentItem {
    /**
     * OrderID and GoodsID are long, so identifiers beyond the int range fit. An instance that was
     * never filled reports 0 for them rather than null, so a real 0 cannot be told apart from a
     * missing value.
     */
    private long OrderID;
    /**
     * The order number is kept as text rather than a number, so leading zeros or letters survive
     * unchanged; it is null when unset.
     */
    private String OrderNo;
    private long GoodsID;
    private String GoodsName;
    private String GoodsThumbnailUrl;
    /**
     * GoodsNumber is an int count that defaults to 0; nothing here rejects negative values.
     */
    private int GoodsNumber;
    /**
     * Prices, points, freight and totals are single-precision float, so a value like 0.1 is stored
     * only approximately (0.1f is about 0.100000001). Sums built from these fields can drift, so
     * rounding has to happen where they are added or shown.
     */
    private float GoodsPrice;
    private float GoodsPoints;
    /**
     * This numeric code is paired with the display text in UpgradeStateName. Neither setter
     * touches the other field, so the two disagree if only one is updated.
     */
    private int UpgradeState;
    private String UpgradeStateName;
    private int UpgradeType;
    private String UpgradeTypeName;
    /**
     * OrderTime, UpgradeTime and UpgradeResultTime are raw strings with no parsing here. Their
     * format is whatever the setter received, and comparing them compares text, not instants.
     */
    private String OrderTime;
    private int OrderBuyState;
    private String OrderBuyStateName;
    private String ExpressNumber;
    private String DeliveryExpressName;
    private float Freight;
    private float TotalAmount;
    private float TotalPoints;
    /**
     * Chioce is a numeric code and ChioceName its text. As with the other code/name pairs, each is
     * set on its own.
     */
    private int Chioce;
    private String ChioceName;
    /**
     * Position has no counterpart in MyUpgradeResultContentItem and defaults to 0. Nothing bounds
     * it, so negative values are kept.
     */
    private int Position;
    private String UpgradeTime;
    private int UpgradeResult;
    private String UpgradeResultName;
    /**
     * LotteryNumber, Issue and HqCode are opaque strings here: stored and returned exactly as
     * given, null when never set.
     */
    private String LotteryNumber;
    private String Issue;
    private String HqCode;
    /**
     * UpgradePoint and UpgradeResultPoint are String in this class but float in
     * MyUpgradeResultContentItem. Copying between the two types needs parsing, for example the
     * text "12.5" into 12.5f, plus handling of text that does not parse.
     */
    private String UpgradePoint;
    private String UpgradeResultPoint;
    private String UpgradeResultTime;

    /**
     * Accessors follow in an order unrelated to the field declarations. Each getter returns the
     * field directly and each setter overwrites it, so null strings are accepted and handed back
     * unchanged.
     */
    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public String getHqCode() {
        return HqCode;
    }

    public void setHqCode(String hqCode) {
        HqCode = hqCode;
    }

    public String getUpgradePoint() {
        return UpgradePoint;
    }

    public void setUpgradePoint(String upgradePoint) {
        UpgradePoint = upgradePoint;
    }

    public String getUpgradeResultPoint() {
        return UpgradeResultPoint;
    }

    public void setUpgradeResultPoint(String upgradeResultPoint) {
        UpgradeResultPoint = upgradeResultPoint;
    }

    public String getUpgradeResultTime() {
        return UpgradeResultTime;
    }

    public void setUpgradeResultTime(String upgradeResultTime) {
        UpgradeResultTime = upgradeResultTime;
    }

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

    public int getChioce() {
        return Chioce;
    }

    public void setChioce(int chioce) {
        Chioce = chioce;
    }

    public String getChioceName() {
        return ChioceName;
    }

    public void setChioceName(String chioceName) {
        ChioceName = chioceName;
    }

    public String getUpgradeTime() {
        return UpgradeTime;
    }

    public void setUpgradeTime(String upgradeTime) {
        UpgradeTime = upgradeTime;
    }

    public int getUpgradeResult() {
        return UpgradeResult;
    }

    public void setUpgradeResult(int upgradeResult) {
        UpgradeResult = upgradeResult;
    }

    public String getUpgradeResultName() {
        return UpgradeResultName;
    }

    public void setUpgradeResultName(String upgradeResultName) {
        UpgradeResultName = upgradeResultName;
    }

    public String getLotteryNumber() {
        return LotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        LotteryNumber = lotteryNumber;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
