package demo.mall.com.myapplication.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One recharge amount on the client: item type 1 is a preset amount, 2 the amount typed in.
 */
public class PayListResultContentMoney implements MultiItemEntity {
    private int ItemType;
    private String Money;
    private boolean Selected;

    public PayListResultContentMoney(int itemType) {
        ItemType = itemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
