/*
 * Model contract with one request for the history red packet list, given only a Context.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IGuessRedPacketModel extends MvpModel {
    void getHistoryRedPacketList(Context context);

}
