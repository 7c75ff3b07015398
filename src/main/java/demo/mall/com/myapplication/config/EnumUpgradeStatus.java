package demo.mall.com.myapplication.config;

/**
 * An order's upgrade state as the server reports it (1 = may still be upgraded; 2 to 64 are the
 * later states). Only FAIL is named by the code: an order whose upgrade failed can be merged.
 */
public enum EnumUpgradeStatus {
    FAIL(8);

    private final int value;

    EnumUpgradeStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
