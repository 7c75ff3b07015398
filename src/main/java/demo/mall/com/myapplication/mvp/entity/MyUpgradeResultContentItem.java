/*
 * Holds one record as a mutable value object with the same order, goods, delivery, upgrade and
 * lottery fields as MyRedPacketResultContentItem, minus Position. Here UpgradePoint and
 * UpgradeResultPoint are typed float. Every field has a getter that returns it and a setter that
 * overwrites it, with no checks and no derived values, so keeping related fields consistent is
 * left to whoever fills the instance.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MyUpgradeResultContentItem {
    /**
     * Identifiers are long and default to 0 when never set, so 0 doubles as "missing". OrderNo, by
     * contrast, stays null.
     */
    private long OrderID;
    private String OrderNo;
    private long GoodsID;
    private String GoodsName;
    private String GoodsThumbnailUrl;
    private int GoodsNumber;
    /**
     * Money and points are float. Totals are stored, not computed, so TotalAmount is not kept
     * equal to GoodsPrice times GoodsNumber plus Freight; for example, price 9.9 with count 2 and
     * freight 5 need not yield 24.8.
     */
    private float GoodsPrice;
    private float GoodsPoints;
    /**
     * Integer state, type, buy-state, choice and result codes each sit beside a String name field.
     * Each setter changes only its own field, so a code and its name can fall out of step.
     */
    private int UpgradeState;
    private String UpgradeStateName;
    private int UpgradeType;
    private String UpgradeTypeName;
    /**
     * Timestamps are plain strings, never parsed here, so any ordering by them is textual.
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
     * Chioce and ChioceName are stored as given; their values carry no meaning inside this class.
     */
    private int Chioce;
    private String ChioceName;
    private String UpgradeTime;
    private int UpgradeResult;
    private String UpgradeResultName;
    /**
     * LotteryNumber, Issue and HqCode are free-form text that is passed through unchanged.
     */
    private String LotteryNumber;
    private String Issue;
    private String HqCode;
    /**
     * These two point values are float here, so a missing value reads as 0.0 rather than null. In
     * MyRedPacketResultContentItem the same names are String, and null marks a missing value
     * instead.
     */
    private float UpgradePoint;
    private float UpgradeResultPoint;
    private String UpgradeResultTime;

    /**
     * Each accessor below reads or writes one field with no side effects, so calls can happen in
     * any order.
     */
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

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public String getLotteryNumber() {
        return LotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        LotteryNumber = lotteryNumber;
    }

    public String getHqCode() {
        return HqCode;
    }

    public void setHqCode(String hqCode) {
        HqCode = hqCode;
    }


    /**
     * Returns the float as stored; an instance that was never filled gives 0.0.
     */
    public float getUpgradePoint() {
        return UpgradePoint;
    }

    public void setUpgradePoint(float upgradePoint) {
        UpgradePoint = upgradePoint;
    }

    public float getUpgradeResultPoint() {
        return UpgradeResultPoint;
    }

    public void setUpgradeResultPoint(float upgradeResultPoint) {
        UpgradeResultPoint = upgradeResultPoint;
    }

    public String getUpgradeResultTime() {
        return UpgradeResultTime;
    }

    public void setUpgradeResultTime(String upgradeResultTime) {
        UpgradeResultTime = upgradeResultTime;
    }
}
