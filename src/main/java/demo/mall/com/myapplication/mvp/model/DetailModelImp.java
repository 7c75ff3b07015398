/*
 * Gives DetailPresenter a fixed list of nine numeric strings when the id is non-empty, and null
 * otherwise. The id's value is never used beyond that emptiness test, and no request is made.
 */
package demo.mall.com.myapplication.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import demo.mall.com.myapplication.mvp.presenter.DetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class DetailModelImp implements IDetailModel {
    private DetailPresenter presenter;

    public DetailModelImp(DetailPresenter productPresenter) {
        this.presenter = productPresenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void getData(String id) {
        Log.e("ll_rr", "getData");
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("6");
        list.add("8");
        list.add("4");
        list.add("5");
        list.add("10");
        list.add("3");
        list.add("12");
        list.add("9");
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to
        // showData(null).
        if (!TextUtils.isEmpty(id)) {
            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                presenter.showData(list);
            }
        } else {
            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                presenter.showData(null);
            }
        }
    }
}
