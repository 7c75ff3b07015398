package demo.mall.com.myapplication.mvp.entity;

/**
 * One item of SmsPostEntity.paramters: the phone to text and the EnumSms value saying why.
 */
public class SmsPostContentEntity {
    private String Cellphone;
    private String Type;

    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    public void setType(String type) {
        Type = type;
    }
}
