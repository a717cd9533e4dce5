package com.draderix.pdfedit.ui.main.adapter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.Document;

import java.util.List;

/**
 * 文件选择列表
 * The lists that pick a file to convert or sign: the rows of the all-documents list (type icon,
 * file name, last-modified time) on their own document list.
 */
public class FilePickerAdapter extends FileListAdapter {

    public FilePickerAdapter(List<Document> data) {
        super(R.layout.item_file_list, data, null);
    }
}
