/*
 * Adds no fields, so a request built from it carries only what BaseMallPostBean defines.
 */
package demo.mall.com.myapplication.mvp.entity;

import demo.mall.com.myapplication.base.BaseMallPostBean;

public class LogOutPostEntity extends BaseMallPostBean{
    //登出不需要内容
}
