/*
 * Holds one merge-order transfer order as plain data: ids, receiver and delivery details, goods,
 * total amount, state and a merge flag. Each member reads or writes one private field without
 * checks or conversion. Its fields are those of the merge-order record item without TotalPoints,
 * so copying into this class drops points, and copying from it leaves points at 0.
 */
package demo.mall.com.myapplication.mvp.entity;

public class MergeOrderResultEntity {

    /**
     * Id is a long that defaults to 0, which reads the same as a real id of 0.
     */
    private long Id;
    private String Receiver;
    private String OrderNO;
    private String ReceiverAddress;
    private String ReceiverPhone;
    private String ExpressName;
    /**
     * Freight and TotalAmount are float with about seven significant digits; TotalAmount is stored
     * as given, not summed from freight and goods here.
     */
    private float Freight;
    private String ReceiverRemark;
    private String GoodsName;
    private String GoodsThumbnailUrl;
    private String GoodsCategoryName;
    private float TotalAmount;
    /**
     * State and StateName are independent fields; nothing here keeps the code and its text in
     * step.
     */
    private int State;
    private String StateName;
    private boolean IsMerge;
    /**
     * CreateTime is held as text, with no parsing or format check.
     */
    private String CreateTime;
    /**
     * GoodsNumber defaults to 0 if it is never set.
     */
    private int GoodsNumber;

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
     * isMerge and setMerge expose the IsMerge field under the bean property name merge.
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
}
