/*
 * Holds one entry of a merge-order record list as plain data: ids, receiver and delivery details,
 * goods, amounts, state and a merge flag. Each member only reads or writes one private field with
 * no check, so unset Strings stay null and the numbers and the flag stay 0 or false. Its fields
 * match those of the merge-order result entity, plus TotalPoints.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MergeOrderRecordResultContentItem {

    /**
     * Id is a long that defaults to 0 when never set, so an unset id cannot be told apart from an
     * id of 0.
     */
    private long Id;
    private String Receiver;
    /**
     * Spelled OrderNO, with accessors getOrderNO and setOrderNO, unlike OrderNo in the order
     * detail items; code that copies between them must match each spelling.
     */
    private String OrderNO;
    private String ReceiverAddress;
    private String ReceiverPhone;
    private String ExpressName;
    /**
     * Freight, TotalAmount and TotalPoints are float, so they hold these amounts only to about
     * seven significant digits.
     */
    private float Freight;
    private String ReceiverRemark;
    private String GoodsName;
    private String GoodsThumbnailUrl;
    private String GoodsCategoryName;
    private float TotalAmount;
    /**
     * State and StateName are set separately and are never derived from each other here.
     */
    private int State;
    private boolean IsMerge;
    /**
     * CreateTime is kept as the received text and is not parsed.
     */
    private String CreateTime;
    private int GoodsNumber;
    private String StateName;
    private float TotalPoints;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int GoodsNumber) {
        this.GoodsNumber = GoodsNumber;
    }

    public String getGoodsThumbnailUrl() {
        return GoodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String GoodsThumbnailUrl) {
        this.GoodsThumbnailUrl = GoodsThumbnailUrl;
    }

    public String getGoodsCategoryName() {
        return GoodsCategoryName;
    }

    public void setGoodsCategoryName(String GoodsCategoryName) {
        this.GoodsCategoryName = GoodsCategoryName;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String ExpressName) {
        this.ExpressName = ExpressName;
    }

    /**
     * The accessor pair isMerge and setMerge names the bean property merge, not IsMerge, so
     * bean-style tools see it under that name.
     */
    public boolean isMerge() {
        return IsMerge;
    }

    public void setMerge(boolean merge) {
        IsMerge = merge;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String ReceiverAddress) {
        this.ReceiverAddress = ReceiverAddress;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String ReceiverPhone) {
        this.ReceiverPhone = ReceiverPhone;
    }

    public String getReceiverRemark() {
        return ReceiverRemark;
    }

    public void setReceiverRemark(String ReceiverRemark) {
        this.ReceiverRemark = ReceiverRemark;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public float getTotalPoints() {
        return TotalPoints;
    }

    public void setTotalPoints(float TotalPoints) {
        this.TotalPoints = TotalPoints;
    }
}
