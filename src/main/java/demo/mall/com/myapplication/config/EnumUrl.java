package demo.mall.com.myapplication.config;

/**
 * The server operations. Every request goes to Config.getUrl(); the operation is chosen by the
 * name field of the posted body, which is value(): the constant's own name.
 */
public enum EnumUrl {
    APP_SETTING,
    AUTHENTICATION,
    BIG_UPGRADES,
    BUY,
    CANCEL_MERGE,
    CAN_MERGE_ORDER_LIST2,
    CATEGORIES_GOODS,
    DO_BACK_GOOD,
    DO_DELIVERY_MERGE_ORDER,
    DO_DELIVERY_ORDER,
    DO_EXCHANGE,
    FORGET_PWD,
    GET_BANNER,
    GET_PERCENTAGE,
    GET_USER_INFO,
    HISTORY_FUND,
    HISTORY_LOTTERY,
    LOGIN,
    LOGOUT,
    MERGE_ORDER,
    MERGE_ORDER_DETAIL,
    MERGE_ORDER_LIST,
    NEXT_LOTTERY,
    NOTICE_CONTENT,
    NOTICE_LIST,
    ORDER_DETAIL,
    PAY,
    PAY_LIST,
    POINT_GOODS,
    POPS_CONTENT,
    RECEIVE_MERGE_ORDER,
    RECEIVE_ORDER,
    RECHARGE,
    REGISTER,
    RESET_PWD,
    SMS,
    TODAY_RED_PACKET_LIST,
    TODAY_UPGRADE_LIST,
    UPGRADE,
    UPGRADE_UPDOWN_RESULT,
    WITHDRAW,
    WITHDRAW_INFO,
    lOAD_MY_ORDER_LIST;

    /**
     * The operation name sent to the server.
     */
    public String value() {
        return name();
    }
}
