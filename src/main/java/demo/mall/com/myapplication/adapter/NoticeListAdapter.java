/*
 * Shows notice entries in a BaseQuickAdapter list, one list_item_notice row each. convert fills
 * the title, the formatted publish time and a shortened content from every item.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.NoticeListResultContentItemEntity;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListResultContentItemEntity, BaseViewHolder> {

    private Context mContext;

    public NoticeListAdapter(Context mContext, ArrayList<NoticeListResultContentItemEntity> DataListInit) {
        super(R.layout.list_item_notice, DataListInit);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticeListResultContentItemEntity item) {
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_time, CommonUtils.getCommonDate(item.getPublishTime()));
        // The content passes through CommonUtils.makeEllipsis with the argument 12 before display.
        helper.setText(R.id.txt_content, CommonUtils.makeEllipsis(item.getContent(), 12));
    }

}
