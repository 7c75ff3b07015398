/*
 * Holds a LotteryNo string and two int rates, OddRate and EvenRate, as plain stored values.
 * Nothing ties the rates together, so no fixed total such as 60 plus 40 equals 100 is enforced,
 * and int leaves no room for fractions.
 */
package demo.mall.com.myapplication.mvp.entity;

public class PercentageContentResultEntity {
    private String LotteryNo;
    private int OddRate;
    private int EvenRate;

    public String getLotteryNo() {
        return LotteryNo;
    }

    public void setLotteryNo(String lotteryNo) {
        LotteryNo = lotteryNo;
    }

    public int getOddRate() {
        return OddRate;
    }

    public void setOddRate(int oddRate) {
        OddRate = oddRate;
    }

    public int getEvenRate() {
        return EvenRate;
    }

    public void setEvenRate(int evenRate) {
        EvenRate = evenRate;
    }
}
