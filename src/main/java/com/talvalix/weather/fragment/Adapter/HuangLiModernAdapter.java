/*
 * Binds HuangLiBean entries to item_huangli_modern rows; BaseQuickAdapter inflates the layout and
 * calls convert for each bound row.
 */
package com.talvalix.weather.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.HuangLiBean;

import java.util.List;

public class HuangLiModernAdapter extends BaseQuickAdapter<HuangLiBean, BaseViewHolder> {

    public HuangLiModernAdapter(List<HuangLiBean> data) {
        super(R.layout.item_huangli_modern, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuangLiBean item) {
        // Title, text and content fill three TextViews, so the layout must contain tv_title,
        // tv_text and tv_content.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_text, item.getText());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
