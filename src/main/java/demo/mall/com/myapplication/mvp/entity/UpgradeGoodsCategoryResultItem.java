package demo.mall.com.myapplication.mvp.entity;

/**
 * One upgrade goods category: its id and the name shown on its tab.
 */
public class UpgradeGoodsCategoryResultItem {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
