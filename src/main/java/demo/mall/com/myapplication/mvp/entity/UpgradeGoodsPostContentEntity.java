/*
 * One upgrade-goods request item: an order id string plus three int values named Chioce,
 * UpgradeType and Position.
 */
package demo.mall.com.myapplication.mvp.entity;

public class UpgradeGoodsPostContentEntity {
    private String OrderID;
    /**
     * The three int fields default to 0 when their setters are not called, so an item built
     * without them reports 0 for each.
     */
    private int Chioce;
    private int UpgradeType;
    private int Position;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public int getChioce() {
        return Chioce;
    }

    public void setChioce(int chioce) {
        Chioce = chioce;
    }

    public int getUpgradeType() {
        return UpgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        UpgradeType = upgradeType;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
