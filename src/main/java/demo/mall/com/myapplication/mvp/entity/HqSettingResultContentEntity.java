/*
 * Plain holder for ten string settings carried by HqSettingResultEntity: four values named as
 * URLs, four remarks, a user agreement and a buy number. Every field has a getter and a setter.
 * There is no validation and no default value, so any field that is never set stays null.
 */
package demo.mall.com.myapplication.mvp.entity;

public class HqSettingResultContentEntity {
    private String HQ_CHART_URL;
    private String HQ_NOW_URL;
    private String HQ_PRICE_URL;
    private String LOTTERY_REMARK;
    private String REGISTERBYQRCODE_URL;
    private String ODDEVEN_REMARK;
    private String UPDOWN_REMARK;
    private String REDPACKET_REMARK;
    private String USER_AGREEMENT;
    /**
     * Kept as a String like the rest, so a caller that needs a number must parse it, for example
     * with Integer.parseInt, and handle the NumberFormatException that parseInt throws for null or
     * non-numeric text.
     */
    private String BUY_NUMBER;

    public String getHQ_CHART_URL() {
        return HQ_CHART_URL;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes the assignment reach
     * the field; the same holds for every setter in this class.
     */
    public void setHQ_CHART_URL(String HQ_CHART_URL) {
        this.HQ_CHART_URL = HQ_CHART_URL;
    }

    public String getHQ_NOW_URL() {
        return HQ_NOW_URL;
    }

    public void setHQ_NOW_URL(String HQ_NOW_URL) {
        this.HQ_NOW_URL = HQ_NOW_URL;
    }

    public String getHQ_PRICE_URL() {
        return HQ_PRICE_URL;
    }

    public void setHQ_PRICE_URL(String HQ_PRICE_URL) {
        this.HQ_PRICE_URL = HQ_PRICE_URL;
    }


    public String getLOTTERY_REMARK() {
        return LOTTERY_REMARK;
    }

    public void setLOTTERY_REMARK(String LOTTERY_REMARK) {
        this.LOTTERY_REMARK = LOTTERY_REMARK;
    }

    public String getREGISTERBYQRCODE_URL() {
        return REGISTERBYQRCODE_URL;
    }

    public void setREGISTERBYQRCODE_URL(String REGISTERBYQRCODE_URL) {
        this.REGISTERBYQRCODE_URL = REGISTERBYQRCODE_URL;
    }

    public String getODDEVEN_REMARK() {
        return ODDEVEN_REMARK;
    }

    public void setODDEVEN_REMARK(String ODDEVEN_REMARK) {
        this.ODDEVEN_REMARK = ODDEVEN_REMARK;
    }

    public String getUPDOWN_REMARK() {
        return UPDOWN_REMARK;
    }

    public void setUPDOWN_REMARK(String UPDOWN_REMARK) {
        this.UPDOWN_REMARK = UPDOWN_REMARK;
    }

    public String getREDPACKET_REMARK() {
        return REDPACKET_REMARK;
    }

    public void setREDPACKET_REMARK(String REDPACKET_REMARK) {
        this.REDPACKET_REMARK = REDPACKET_REMARK;
    }

    public String getUSER_AGREEMENT() {
        return USER_AGREEMENT;
    }

    public void setUSER_AGREEMENT(String USER_AGREEMENT) {
        this.USER_AGREEMENT = USER_AGREEMENT;
    }

    public String getBUY_NUMBER() {
        return BUY_NUMBER;
    }

    public void setBUY_NUMBER(String BUY_NUMBER) {
        this.BUY_NUMBER = BUY_NUMBER;
    }
}
