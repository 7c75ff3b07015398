/*
 * Model contract that fetches one notice's content by long id, and pop data with no id.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface INoticeContentModel extends MvpModel {
    void getContentData(Context context, long id);
    void getPopData(Context context);

}
