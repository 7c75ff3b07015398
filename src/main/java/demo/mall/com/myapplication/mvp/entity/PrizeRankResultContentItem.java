package demo.mall.com.myapplication.mvp.entity;

/**
 * One HISTORY_LOTTERY draw: issue No, LotteryNumber (empty before the draw) and draw Time.
 */
public class PrizeRankResultContentItem {
    private String No;
    private String LotteryNumber;
    private String Time;

    public String getNo() {
        return No;
    }

    public String getLotteryNumber() {
        return LotteryNumber;
    }

    public String getTime() {
        return Time;
    }
}
