package demo.mall.com.myapplication.config;

/**
 * Which banner set GET_BANNER returns: the home page, the mall page or the points exchange page.
 */
public enum EnumBanner {
    HOME(1),
    NORMAL(2),
    EXCHANGE(3);

    private final int value;

    EnumBanner(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
