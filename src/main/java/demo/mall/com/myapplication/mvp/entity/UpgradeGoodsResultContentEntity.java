/*
 * Holds one upgrade record as plain data: the original purchase with its order totals and
 * delivery, the upgrade request and its result, and the goods offered as the upgrade. Every field
 * is private and reached only through a getter and setter pair that reads or assigns it directly,
 * with no checks, conversions or links between fields. Until a setter runs, numeric fields read as
 * 0 and text fields as null, so a caller cannot tell an unset value from a real zero.
 * UpgradeGoodsResultEntity carries one instance of this class as its content.
 */
package demo.mall.com.myapplication.mvp.entity;

public class UpgradeGoodsResultContentEntity {
    /**
     * Order identifiers are text, while the goods identifiers below are long values, so the two
     * kinds of id are not interchangeable.
     */
    private String OrderID;
    private String OrderNo;
    private long GoodsID;
    private String GoodsName;
    private String Issue;//期号
    private String LotteryNumber;//中奖幸运号码
    private String GoodsThumbnailUrl;//商品缩略图
    private int GoodsNumber;//商品购买数量
    private float GoodsPrice;//商品购买价格
    private float GoodsPoints;//积分
    /**
     * UpgradeType and UpgradeTypeName are set independently, and nothing keeps the int code and
     * its text in step. The same holds for OrderBuyState, Chioce, UpgradeResult and UpgradeState
     * with their Name fields.
     */
    private int UpgradeType;//升级方式
    private String UpgradeTypeName;
    /**
     * Times are kept as plain strings with no parsing or format check, so comparing or sorting
     * them needs conversion by the caller.
     */
    private String OrderTime;//订单购买时间
    private int OrderBuyState;
    private String OrderBuyStateName;
    private String ExpressNumber;//物流单号
    private String DeliveryExpressName;//配送快递名称
    private float Freight;//运费
    /**
     * TotalAmount and TotalPoints are stored, not derived. Setting GoodsPrice, GoodsNumber or
     * Freight leaves them unchanged, so a caller that edits one must set the others itself.
     */
    private float TotalAmount;//订单总金额
    private float TotalPoints;//订单总积分
    /**
     * Chioce pairs with ChioceName and, like the other int codes, reads as 0 when never set.
     */
    private int Chioce;
    private String ChioceName;
    private String UpgradeTime;//选择时间
    private int UpgradeResult;//申请升级结果
    private String UpgradeResultName;
    /**
     * UpgradePoint and UpgradeResultPoint are separate values; the class does not compare them or
     * derive one from the other.
     */
    private float UpgradeResultPoint;//申请升级积分结果
    private String UpgradeResultTime;
    private float UpgradePoint;//申请升级积分
    /**
     * HqCode and GoodsHQCode are distinct fields with separate accessors, getHqCode and
     * getGoodsHQCode, so the differing capitalisation must be kept when calling them.
     */
    private String HqCode;
    private int UpgradeState;
    private String UpgradeStateName;
    private String UpgradeGoodsThumbnailUrl;
    /**
     * The UpgradeGoods fields mirror the original goods fields for the goods offered as the
     * upgrade: name, id, price, points and thumbnail.
     */
    private float UpgradeGoodsPrice;//升级商品
    private float UpgradeGoodsPoints;
    private String UpgradeGoodsName;
    private long UpgradeGoodsID;
    /**
     * Unlike the int GoodsNumber, UpgradeGoodsNumber is a String, so a count here needs parsing
     * before arithmetic and may be null.
     */
    private String UpgradeGoodsNumber;
    private String GoodsHQCode;
    private String UpgradeDescription;
    private float Revenue;
    /**
     * OrderUpgradeId is a long, separate from the String OrderID; an unset value reads as 0.
     */
    private long OrderUpgradeId;
    /**
     * Position takes any int, since its setter has no range check, and reads as 0 when never set.
     */
    private int Position;

    public String getOrderID() {
        return OrderID;
    }

    /**
     * Each setter replaces its field with the argument as given, including null, and returns
     * nothing, so calls cannot be chained.
     */
    public void setOrderID(String orderID) {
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

    public String getUpgradeGoodsThumbnailUrl() {
        return UpgradeGoodsThumbnailUrl;
    }

    public void setUpgradeGoodsThumbnailUrl(String upgradeGoodsThumbnailUrl) {
        UpgradeGoodsThumbnailUrl = upgradeGoodsThumbnailUrl;
    }

    public float getUpgradeGoodsPrice() {
        return UpgradeGoodsPrice;
    }

    public void setUpgradeGoodsPrice(float upgradeGoodsPrice) {
        UpgradeGoodsPrice = upgradeGoodsPrice;
    }

    public float getUpgradeGoodsPoints() {
        return UpgradeGoodsPoints;
    }

    public void setUpgradeGoodsPoints(float upgradeGoodsPoints) {
        UpgradeGoodsPoints = upgradeGoodsPoints;
    }

    public String getUpgradeGoodsName() {
        return UpgradeGoodsName;
    }

    public void setUpgradeGoodsName(String upgradeGoodsName) {
        UpgradeGoodsName = upgradeGoodsName;
    }

    public long getUpgradeGoodsID() {
        return UpgradeGoodsID;
    }

    public void setUpgradeGoodsID(long upgradeGoodsID) {
        UpgradeGoodsID = upgradeGoodsID;
    }

    public String getUpgradeGoodsNumber() {
        return UpgradeGoodsNumber;
    }

    public void setUpgradeGoodsNumber(String upgradeGoodsNumber) {
        UpgradeGoodsNumber = upgradeGoodsNumber;
    }

    public String getGoodsHQCode() {
        return GoodsHQCode;
    }

    public void setGoodsHQCode(String goodsHQCode) {
        GoodsHQCode = goodsHQCode;
    }

    public String getUpgradeDescription() {
        return UpgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        UpgradeDescription = upgradeDescription;
    }

    public float getRevenue() {
        return Revenue;
    }

    public void setRevenue(float revenue) {
        Revenue = revenue;
    }

    public long getOrderUpgradeId() {
        return OrderUpgradeId;
    }

    public void setOrderUpgradeId(long orderUpgradeId) {
        OrderUpgradeId = orderUpgradeId;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
