/*
 * Shows each VIPOption as a row with its title and content text; rows come from the data list, and
 * MyPayActivity passes the same list as options too.
 */
package com.dravonex.healthy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.pay.VIPOption;

import java.util.List;

final class VipOptionAdapter extends BaseQuickAdapter<VIPOption, BaseViewHolder> {
    VipOptionAdapter(List options, int layoutResId, List data) {
        super(layoutResId, data);
        this.options = options;
    }

    final List options;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VIPOption item) {
        baseViewHolder.setText(R.id.tv_option_name, item.getTitle());
        baseViewHolder.setText(R.id.tv_option_content, item.getContent());
    }
}
