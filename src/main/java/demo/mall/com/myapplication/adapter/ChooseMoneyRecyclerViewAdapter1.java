/*
 * Builds a money picker from two row kinds: fixed amounts (type 1) shown as tappable chips, and
 * editable amount fields (type 2). Both kinds write the selection into the shared item list by
 * clearing every flag and setting one. They report to the caller's handler: message 2 for a chip
 * tap, 3 for a touch on a field, and 4 with the typed text under the key content. Every bound
 * holder is remembered in vhSet until refresh clears it and rebinds the rows. mEdittext keeps the
 * most recently bound edit field for getmEdittext.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentMoney;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ChooseMoneyRecyclerViewAdapter1 extends BaseMultiItemQuickAdapter<PayListResultContentMoney, BaseViewHolder> {

    @BindView(R.id.txt_count)
    TextView txtCount;

    private Context mContext;
    private ArrayList<PayListResultContentMoney> DataList;
    private Handler mHandler;

    /**
     * Filled from convert with every holder bound since the last refresh; because it is a set, a
     * holder rebound many times appears only once.
     */
    private Set<BaseViewHolder> vhSet;

    /**
     * Overwritten on each type 2 bind, so it refers to the last edit field bound rather than to a
     * particular item.
     */
    private EditText mEdittext;

    public Set<BaseViewHolder> getVhSet() {
        return vhSet;
    }


    public ChooseMoneyRecyclerViewAdapter1(Context context, ArrayList<PayListResultContentMoney> data, Handler handler) {
        super(data);
        this.mContext = context;
        this.DataList = data;
        this.mHandler = handler;
        vhSet = new HashSet<>();

        // The item's own type value picks the layout: 1 inflates the chip row and 2 the edit row,
        // matching the cases in convert.
        addItemType(1, R.layout.list_item_choose_money);
        addItemType(2, R.layout.list_item_edit);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayListResultContentMoney item) {
        if (!vhSet.contains(helper)) vhSet.add(helper);

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.txt_count, item.getMoney() + "");

                if (item.isSelected()) {
                    helper.getView(R.id.txt_count).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_line_red_new_bg_white));
                    ((TextView) helper.getView(R.id.txt_count)).setTextColor(mContext.getResources().getColor(R.color.new_red));

                } else {
                    helper.getView(R.id.txt_count).setBackground(mContext.getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
                    ((TextView) helper.getView(R.id.txt_count)).setTextColor(mContext.getResources().getColor(R.color.black));

                }

                helper.getView(R.id.txt_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Finds the bound item by identity while clearing flags, and falls back to
                        // 0 if the item is no longer in the list. For example, with amounts 10, 20
                        // and 50, a tap on 20 leaves only index 1 selected.
                        int position = 0;

                        for (int i = 0; i < DataList.size(); i++) {
                            DataList.get(i).setSelected(false);
                            if (DataList.get(i) == item) position = i;
                        }

                        DataList.get(position).setSelected(true);

                        mHandler.sendEmptyMessage(2);
                    }
                });

                break;
            case 2:

                    // A recycled field keeps the watcher from its previous bind in its tag.
                    // Removing it before setText stops the programmatic refill from firing message
                    // 4 and keeps watchers from piling up on the view.
                    Object oldWatcher = helper.getView(R.id.edt_other_money).getTag(R.id.edt_other_money);
                    if (oldWatcher instanceof TextWatcher) ((EditText) helper.getView(R.id.edt_other_money)).removeTextChangedListener((TextWatcher) oldWatcher);
                    helper.setText(R.id.edt_other_money, item.getMoney() + "");

                    if (item.isSelected()) {
                        helper.getView(R.id.edt_other_money).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_line_red_new_bg_white));
                        ((EditText) helper.getView(R.id.edt_other_money)).setTextColor(mContext.getResources().getColor(R.color.new_red));

                    } else {
                        helper.getView(R.id.edt_other_money).setBackground(mContext.getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
                        ((EditText) helper.getView(R.id.edt_other_money)).setTextColor(mContext.getResources().getColor(R.color.black));

                    }


                    mEdittext = (EditText) helper.getView(R.id.edt_other_money);

                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {


                            // Reads mEdittext at the moment the text changes, so the check applies
                            // to the field bound last.
                            if (mEdittext.isFocusable()) {

                                Message msg = new Message();
                                msg.what = 4;

                                Bundle bundle = new Bundle();
                                bundle.putString("content", s.toString());
                                msg.setData(bundle);

                                mHandler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {


                        }


                    };
                    mEdittext.addTextChangedListener(watcher);
                    // Storing the watcher under the field's id is what lets the next bind of this
                    // view find and remove it.
                    mEdittext.setTag(R.id.edt_other_money, watcher);

                    // Runs on every touch event of the field, so one tap can send message 3
                    // several times. Returning false lets the field still take focus and place the
                    // cursor.
                    helper.getView(R.id.edt_other_money).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int position = 0;
                            for (int i = 0; i < DataList.size(); i++) {
                                DataList.get(i).setSelected(false);
                                if (DataList.get(i) == item) position = i;
                            }
                            DataList.get(position).setSelected(true);
                            mHandler.sendEmptyMessage(3);

                            return false;
                        }
                    });
                break;
            default:
                break;
        }

    }

    /**
     * Emptying vhSet before notifyDataSetChanged lets it refill with only the holders that are
     * rebound afterwards.
     */
    public void refresh() {
        vhSet.clear();
        notifyDataSetChanged();
    }

    public EditText getmEdittext() {
        return mEdittext;
    }

}
