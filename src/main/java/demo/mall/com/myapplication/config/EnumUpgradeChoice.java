package demo.mall.com.myapplication.config;

/**
 * The player's pick in an upgrade game: ODD/EVEN (one or two apples), UP/DOWN (elevator),
 * LEFT/RIGHT (red packet or egg). 0 means nothing picked yet.
 */
public enum EnumUpgradeChoice {
    ODD(1),
    EVEN(2),
    UP(3),
    DOWN(4),
    LEFT(5),
    RIGHT(6);

    private final int value;

    EnumUpgradeChoice(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
