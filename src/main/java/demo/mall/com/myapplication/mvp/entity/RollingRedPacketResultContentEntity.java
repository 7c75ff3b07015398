package demo.mall.com.myapplication.mvp.entity;

/**
 * One line of the BIG_UPGRADES list: the user's phone and the goods won.
 */
public class RollingRedPacketResultContentEntity {
    private String CellPhone;
    private String GoodsName;

    public String getCellPhone() {
        return CellPhone;
    }

    public String getGoodsName() {
        return GoodsName;
    }
}
