package demo.mall.com.myapplication.mvp.entity;

/**
 * The goods whose detail is asked for; the models send GoodsId as the single Long parameter.
 */
public class GetUpgradeDetailPostContent {
    private long GoodsId;

    public long getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(long goodsId) {
        GoodsId = goodsId;
    }
}
