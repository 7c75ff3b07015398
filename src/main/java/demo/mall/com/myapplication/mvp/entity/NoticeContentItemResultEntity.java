package demo.mall.com.myapplication.mvp.entity;

/**
 * One notice: its title and its HTML content.
 */
public class NoticeContentItemResultEntity {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }
}
