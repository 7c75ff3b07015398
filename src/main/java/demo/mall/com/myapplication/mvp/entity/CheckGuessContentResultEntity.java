package demo.mall.com.myapplication.mvp.entity;

/**
 * NEXT_LOTTERY content: server time, draw Time, issue No; Interval above 0 lets a guess be sent.
 */
public class CheckGuessContentResultEntity {
    private String Servertime;
    private String Time;
    private int Interval;
    private String No;

    public String getServertime() {
        return Servertime;
    }

    public String getTime() {
        return Time;
    }

    public int getInterval() {
        return Interval;
    }

    public String getNo() {
        return No;
    }
}
