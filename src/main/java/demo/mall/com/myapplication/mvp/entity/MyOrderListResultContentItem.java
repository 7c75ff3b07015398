/*
 * Holds one row of the order list as plain data: order identifiers, goods with their type, upgrade
 * and order status codes with display text, shipping data, amounts, a related order reference and
 * a selection flag. Every member reads or writes one private field without checks, so values come
 * back exactly as stored. Its fields are those of the merge-order detail item plus GoodsType,
 * GoodsTypeName, RelationOrderId and the selection flag.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MyOrderListResultContentItem {

    /**
     * OrderID is a long and OrderNo a String; the two are kept independently, and OrderID stays 0
     * when unset.
     */
    private long OrderID; //订单编号 long
    private String OrderNo; //订单号 string

    private long GoodsID; //	商品编号 long
    private String GoodsName; //商品名称 string
    private String GoodsThumbnailUrl; //商品缩略图 string
    private int GoodsNumber; //购买数量 int
    /**
     * Prices, points, freight and totals are float although the comments say decimal; with about
     * seven significant digits, a value like 0.1 is stored only approximately.
     */
    private float GoodsPrice; //商品价格 decimal
    private float GoodsPoints; //商品积分 decimal
    private String GoodsHQCode; //商家编码 string
    /**
     * GoodsType and GoodsTypeName are stored separately, and neither is derived from the other.
     */
    private int GoodsType; //商品类型 int
    private String GoodsTypeName; //商品类型描述 string

    /**
     * Upgrade and order states are numeric codes, each beside a text field that is set on its own,
     * so code and text match only if the source supplied both.
     */
    private int UpgradeState; //	升级状态 int
    private String UpgradeStateName; //升级状态描述 string
    private int UpgradeType; //升级类型 int
    private String UpgradeTypeName; //升级类型描述 string

    /**
     * OrderTime is kept as the given text and is not parsed into a date.
     */
    private String OrderTime; //订单时间 DateTime
    private int OrderBuyState; //	订单状态 int
    private String OrderBuyStateName; //	订单状态 string
    private String ExpressNumber; //物流订单号 string
    private String DeliveryExpressName; //快递名称 string
    private float Freight; //邮费 decimal
    private float TotalAmount; //订单总金额 decimal
    private float TotalPoints; //积分 decimal
    /**
     * RelationOrderId is a String while OrderID is a long, so matching a row against its related
     * order needs a conversion, for example Long.toString on the id.
     */
    private String RelationOrderId; //关联父订单 string

    /**
     * Unlike the other fields, isSelected starts lowercase and has no field comment; it is false
     * until setSelected changes it.
     */
    private boolean isSelected;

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

    public String getGoodsHQCode() {
        return GoodsHQCode;
    }

    public void setGoodsHQCode(String goodsHQCode) {
        GoodsHQCode = goodsHQCode;
    }

    public int getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(int goodsType) {
        GoodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        GoodsTypeName = goodsTypeName;
    }

    public String getRelationOrderId() {
        return RelationOrderId;
    }

    public void setRelationOrderId(String relationOrderId) {
        RelationOrderId = relationOrderId;
    }

    /**
     * The getter isSelected and the setter setSelected give the bean property name selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
