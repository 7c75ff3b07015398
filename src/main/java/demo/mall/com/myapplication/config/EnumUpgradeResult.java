package demo.mall.com.myapplication.config;

/**
 * The outcome of an upgrade game: won, lost, or a draw (CANCEL, shown as "平局"). 0 means no
 * result yet.
 */
public enum EnumUpgradeResult {
    SUCCESS(1),
    FAIL(2),
    CANCEL(4);

    private final int value;

    EnumUpgradeResult(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
