/*
 * Shows each picked photo in a list row. It loads the file at the bean's path with Glide into the
 * row's image view and hides the row's text field.
 */
package com.draderix.pdfedit.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BasePickPhotoBean;

import java.io.File;
import java.util.List;

/**
 * 识别的原图
 * Shows the photo at each bean's path, in the same row layout as GeneralTextAdapter with the
 * text hidden.
 */
public class GeneralPhotoAdapter extends BaseQuickAdapter<BasePickPhotoBean, BaseViewHolder> {

    /**
     * Used only as the owner of Glide requests, which scopes each load to this context.
     */
    private Context context;

    public GeneralPhotoAdapter(int layoutResId, List<BasePickPhotoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePickPhotoBean item) {
        // Rows are recycled, so both visibilities are set again on every bind.
        helper.getView(R.id.et_item_general_text).setVisibility(View.GONE);
        ImageView imageView = helper.getView(R.id.iv_item_general_photo);
        imageView.setVisibility(View.VISIBLE);
        // The path is wrapped in a File, so it must be a local file path; a null path throws in
        // the File constructor.
        Glide.with(context).load(new File(item.getPath())).into(imageView);
    }
}
