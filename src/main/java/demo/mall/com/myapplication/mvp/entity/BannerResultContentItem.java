package demo.mall.com.myapplication.mvp.entity;

/**
 * One banner of BannerResultContentEntity.rows; Image is the picture's URL.
 */
public class BannerResultContentItem {
    private String Image;

    public String getImage() {
        return Image;
    }
}
