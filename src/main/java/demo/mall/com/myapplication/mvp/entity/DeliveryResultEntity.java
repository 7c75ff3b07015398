/*
 * Response wrapper whose content is the nested DeliveryResultContent, which carries one delivery
 * id as a long.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class DeliveryResultEntity extends BaseMallResultBeanContent{

    private DeliveryResultContent content;

    public DeliveryResultContent getContent() {
        return content;
    }

    public void setContent(DeliveryResultContent content) {
        this.content = content;
    }

    /**
     * This is an inner (non-static) class, so an instance needs an enclosing DeliveryResultEntity,
     * for example outer.new DeliveryResultContent().
     */
    public class DeliveryResultContent{

        private long DeliveryId;

        public long getDeliveryId() {
            return DeliveryId;
        }

        public void setDeliveryId(long deliveryId) {
            DeliveryId = deliveryId;
        }

    }
}
