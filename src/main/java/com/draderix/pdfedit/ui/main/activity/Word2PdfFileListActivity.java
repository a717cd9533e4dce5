/*
 * Fills documentList from MediaStoreHelper and refreshes the adapter that was built on that same
 * list. initView sets up the RecyclerView and loads once, and onStart loads again each time the
 * screen becomes visible. Every load sorts the result in place before refreshData copies it in.
 * The upload button opens the system picker only after the storage permission is granted.
 * onActivityResult resolves the returned Uri to a path before handing both to Word2PdfActivity.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.Document;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.adapter.FilePickerAdapter;
import com.draderix.pdfedit.utils.FileResultCallback;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.MediaStoreHelper;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists .doc and .docx files from the media store, newest first. A tap or a system-picker result opens
 * Word2PdfActivity with the path in the "path" extra.
 */
public class Word2PdfFileListActivity extends BaseActivity {

    @BindView(R.id.rv_activity_file_word)
    RecyclerView rvFile;

    /**
     * Passed to startActivityForResult and matched in onActivityResult. Its value is 101.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    private List<Document> documentList = new ArrayList<>();
    private FilePickerAdapter mAdapter;
    private QMUITipDialog tipDialog;
    private List<String> typeList = new ArrayList<>();


    @Override
    public void initPresenter() {
    }

    /**
     * path must be non-null, because new File(null) throws a NullPointerException. The file Uri
     * goes in as data and the raw path as the "path" extra. This screen is not finished, so it
     * stays on the back stack.
     */
    public void filePickFinish(String path) {
        Uri savedUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(this, Word2PdfActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(savedUri);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this,"file_select");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // This filter is passed to MediaStoreHelper.getDocs, so only ".doc" and ".docx" entries
        // are listed.
        typeList.add(".doc");
        typeList.add(".docx");
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FilePickerAdapter(documentList);
        rvFile.setAdapter(mAdapter);
        // Inflated against rvFile's parent for layout params but not attached (false). The adapter
        // shows it whenever documentList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvFile.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes documentList directly, which matches the rows because the
                // adapter was built on that same list.
                filePickFinish(documentList.get(position).getPath());
            }
        });

        getDocument();
    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        // The picker is launched only from the granted callback, so nothing in this method runs
        // when permission is refused.
        PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                MyApplication.isFromFilePicker = true;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                Intent chooser = Intent.createChooser(intent, "请选择要打开的文件");
                startActivityForResult(chooser, CHOOSE_REQUEST_CODE);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null intent gate this branch.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
            Uri uri = data.getData();
            try {
                // FileUtil.getFilePath turns the returned Uri into a path. If it, or anything
                // later in this block, throws, a retry toast is shown and no screen opens.
                String filePath = FileUtil.getFilePath(mContext, uri);
                Intent intent = new Intent(Word2PdfFileListActivity.this, Word2PdfActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("path", filePath);
                intent.setData(uri);

                startActivity(intent);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
            }

        }
    }


    /**
     * The callback sorts the result in place and then copies it into documentList.
     */
    public void getDocument() {
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> result) {
                sortData(result);
                refreshData(result);
            }
        });
    }

    /**
     * Sorts in place by last-modified time, newest first. For example, o=100 and t1=200 give a
     * difference of 100 > 0, so 1 is returned and o goes after t1. Equal times return 0, and
     * Collections.sort is stable, so those keep the order MediaStoreHelper gave.
     */
    private void sortData(List<Document> result) {
        Collections.sort(result, new Comparator<Document>() {
            @Override
            public int compare(Document o, Document t1) {
                if ((t1.getLastModifyTime() - o.getLastModifyTime()) == 0) {
                    return 0;
                } else if ((t1.getLastModifyTime() - o.getLastModifyTime()) > 0) {
                    return 1;
                } else if ((t1.getLastModifyTime() - o.getLastModifyTime()) < 0) {
                    return -1;
                }
                return 0;
            }
        });
    }

    public void refreshData(List<Document> documents) {
        // Clear and addAll keep the same list object the adapter was built on, and
        // notifyDataSetChanged then redraws every row. An empty result leaves the list empty, so
        // the empty view appears.
        if (!documentList.isEmpty()) {
            documentList.clear();
        }
        documentList.addAll(documents);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the same query as getDocument on every start, so files added or removed while the
        // user was away show up on return.
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> result) {
                sortData(result);
                refreshData(result);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_file_list;
    }

}
