package demo.mall.com.myapplication.mvp.entity;

/**
 * One row of the notice list; PublishTime is kept as the server's text.
 */
public class NoticeListResultContentItemEntity {
    private long Id;
    private String Title;
    private String Content;
    private String PublishTime;

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getPublishTime() {
        return PublishTime;
    }
}
