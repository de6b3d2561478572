/*
 * Shows LvYouBean.Rows entries in item_lvyou rows, with each entry's name as the title and its
 * content as styled text.
 */
package com.talvalix.weather.fragment.Adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.LvYouBean;

import java.util.List;

public class LvYouAdapter extends BaseQuickAdapter<LvYouBean.Rows, BaseViewHolder> {

    public LvYouAdapter(List<LvYouBean.Rows> data) {
        super(R.layout.item_lvyou, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LvYouBean.Rows item) {
        helper.setText(R.id.tv_title, item.getName());
        // Content is parsed as HTML so its tags become text styling instead of showing as raw
        // markup.
        helper.setText(R.id.tv_text, Html.fromHtml(item.getContent()));
    }
}
