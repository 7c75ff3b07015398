package demo.mall.com.myapplication.config;

/**
 * The product operations of the server (sent as the name field like EnumUrl): the normal goods
 * list, the upgrade goods list and one product's detail. value() is the constant's own name.
 */
public enum EnumProduct {
    DETAIL,
    NORMAL_PRODUCT,
    UPGRADE_PRODUCT;

    public String value() {
        return name();
    }
}
