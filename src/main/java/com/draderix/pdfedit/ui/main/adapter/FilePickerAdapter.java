package com.draderix.pdfedit.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件选择列表
 * One row per found document: a type icon, the file name and its last-modified time. The lists
 * that pick a file to convert or sign build it on their own document list.
 */
public class FilePickerAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public FilePickerAdapter(List<Document> data) {
        super(R.layout.item_file_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        helper.setImageResource(R.id.iv_item_file_picker_icon, FileListAdapter.getIconRes(item.getPath()));
        helper.setText(R.id.tv_item_file_picker_title, item.getTitle());
        helper.setText(R.id.tv_item_file_picker_time, mDateFormat.format(new Date(item.getLastModifyTime())));
    }
}
