package com.draderix.pdfedit.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.OfficeDataBean;

import java.util.List;

/**
 * 会员权益
 * One cell per VIP privilege of the recharge screen's grid, showing its content text.
 */
public class VipInfoIntroductionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    public VipInfoIntroductionAdapter(int layoutResId, List<OfficeDataBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        helper.setText(R.id.tv_item_vip_introduction, item.getContent());
    }
}
