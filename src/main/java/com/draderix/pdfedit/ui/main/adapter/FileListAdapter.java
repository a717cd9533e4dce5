package com.draderix.pdfedit.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 全部文件列表
 * One row per document (TypeFileActivity's pdf, Word and Excel files; FilePickerAdapter's lists):
 * a type icon, the file name and its last-modified time.
 */
public class FileListAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public FileListAdapter(int layoutResId, List<Document> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        helper.setImageResource(R.id.iv_item_file_list_icon, getIconRes(item.getPath()));
        helper.setText(R.id.tv_item_file_list_title, item.getTitle());
        helper.setText(R.id.tv_item_file_list_time, mDateFormat.format(new Date(item.getLastModifyTime())));
    }

    /**
     * The icon of a file by its extension: pdf, Word (.doc/.docx), Excel (.xls/.xlsx), else a
     * plain file.
     */
    private static int getIconRes(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf")) {
            return R.drawable.icon_file_type_pdf;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.drawable.icon_file_type_word;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.drawable.icon_file_type_excel;
        }
        return R.drawable.icon_file_type_other;
    }
}
