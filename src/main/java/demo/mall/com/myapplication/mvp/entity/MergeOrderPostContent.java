package demo.mall.com.myapplication.mvp.entity;

import java.util.List;

/**
 * The single item of MergeOrderPostEntity.paramters: the ids of the orders to merge.
 */
public class MergeOrderPostContent {
    private List<Long> OrderIds;

    public void setOrderIds(List<Long> orderIds) {
        OrderIds = orderIds;
    }
}
