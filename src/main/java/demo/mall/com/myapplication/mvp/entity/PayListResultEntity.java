/*
 * Wraps one PayListResultContentEntity as content on a BaseMallResultBeanContent subtype. It is
 * null until set and returned by reference.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallResultBeanContent;

public class PayListResultEntity extends BaseMallResultBeanContent {
	private PayListResultContentEntity content;

	public PayListResultContentEntity getContent() {
		return content;
	}

	public void setContent(PayListResultContentEntity content) {
		this.content = content;
	}
}
