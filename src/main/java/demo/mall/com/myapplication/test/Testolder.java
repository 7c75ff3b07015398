/*
 * List item holder that inflates test_item and shows each string item in its one text view.
 * createView builds the row with the context from the constructor, not the inflater passed in, and
 * keeps tv_test. showData writes into that field, so it only works after createView has run on the
 * same holder.
 */
package demo.mall.com.myapplication.test;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import demo.mall.com.myapplication.R;

import in.srain.cube.views.list.ViewHolderBase;

public class Testolder extends ViewHolderBase<String> {
    private static String Tag = "ll_rr_Testolder";


    private Context context;
    private TextView tv_test;
    private Handler handler;


    public Testolder(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;


    }


    @Override
    public View createView(LayoutInflater layoutInflater) {

        View fcolor_layout = LayoutInflater.from(context).inflate(R.layout.test_item, null);
        tv_test = (TextView) fcolor_layout.findViewById(R.id.tv_test);

        return fcolor_layout;
    }

    @Override
    public void showData(int position, String itemData) {
        tv_test.setText(itemData);

    }
}
