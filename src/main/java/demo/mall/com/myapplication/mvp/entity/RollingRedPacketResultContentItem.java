/*
 * One entry of a rolling red packet feed: a goods name and the nickname tied to it, both null
 * until set.
 */
package demo.mall.com.myapplication.mvp.entity;

public class RollingRedPacketResultContentItem {
    private String GoodsName;
    private String NickName;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
