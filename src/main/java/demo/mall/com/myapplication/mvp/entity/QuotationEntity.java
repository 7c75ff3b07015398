package demo.mall.com.myapplication.mvp.entity;

/**
 * A quotation from HQ_PRICE_URL: C is the price as text; the client sets Up if it did not fall.
 */
public class QuotationEntity {
    private String C;
    private boolean Up;

    public String getC() {
        return C;
    }

    public boolean isUp() {
        return Up;
    }

    public void setUp(boolean up) {
        Up = up;
    }
}
