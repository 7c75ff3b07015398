/*
 * Response wrapper that adds a ProductDetailEntity content field to BaseMallResultBeanContent;
 * content stays null until it is set.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class GetProductDetailResultEntity extends BaseMallResultBeanContent {

    private ProductDetailEntity content;

    public ProductDetailEntity getContent() {
        return content;
    }

    public void setContent(ProductDetailEntity content) {
        this.content = content;
    }
}
