package demo.mall.com.myapplication.config;

/**
 * The kinds of upgrade game: odd/even (guess one or two apples), up/down (the elevator) and the
 * red packet (smash the egg / pick a packet).
 */
public enum EnumUpgradeType {
    ODDEVEN(1),
    UPDOWN(2),
    REDPACKET(4);

    private final int value;

    EnumUpgradeType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
