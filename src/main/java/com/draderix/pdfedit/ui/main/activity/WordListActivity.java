/*
 * Lists .pdf files found through MediaStoreHelper, newest first, and opens the chosen one in
 * MuPDFActivity. initView builds the RecyclerView and adapter over documentList and loads once,
 * and onStart reloads on every start. Each load sorts the result in place and copies it into that
 * same list. A file can also come from the system picker after the storage permission is granted.
 * In that case the returned Uri and its own path string are passed on without being resolved.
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

import com.artifex.mupdfdemo.MuPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.Document;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.adapter.FilePickerAdapter;
import com.draderix.pdfedit.utils.FileResultCallback;
import com.draderix.pdfedit.utils.MediaStoreHelper;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WordListActivity extends BaseActivity {

    @BindView(R.id.rv_activity_file_word)
    RecyclerView rvFile;

    /**
     * Matched against requestCode in onActivityResult. Its value is 101.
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
     * Sends the file Uri as data and the raw path as the "path" extra. path must be non-null,
     * since new File(null) throws.
     */
    public void filePickFinish(String path) {
        Uri savedUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(this, MuPDFActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(savedUri);
        intent.putExtra("path", path);
        startActivity(intent);
        // Recorded after the viewer is started, and only for taps on the list. The picker path in
        // onActivityResult does not record it.
        FeatureAccessManager.INSTANCE.saveUsedKey("pdf_sign");
    }

    @Override
    public void initView() {
        XzyAdUtils.INSTANCE.showOtherAd(this,"file_select");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The only filter, so MediaStoreHelper is asked just for .pdf entries.
        typeList.add(".pdf");
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FilePickerAdapter(documentList);
        rvFile.setAdapter(mAdapter);
        // Not attached to the parent (false). The adapter shows it while documentList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvFile.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                filePickFinish(documentList.get(position).getPath());
            }
        });

        getDocument();
    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        // The picker opens only from the granted callback.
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

        // Needs a non-null returned Uri as well as a non-null intent before anything is opened.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // getPath returns the Uri's own path segment, not a resolved file location.
            // MuPDFActivity also receives the Uri itself as data.
            String filePath = uri.getPath();
            try {
                Intent intent = new Intent(WordListActivity.this, MuPDFActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("path", filePath);
                intent.setData(uri);

                // Any exception from building or starting the intent ends in the retry toast
                // instead of a crash.
                startActivity(intent);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
            }

        }
    }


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
     * Orders by last-modified time, newest first. For example, o=300 and t1=100 give -200 < 0, so
     * -1 is returned and o stays ahead of t1.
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
        // Keeps the list object the adapter holds, so replacing its contents is enough for
        // notifyDataSetChanged to show the new rows.
        if (!documentList.isEmpty()) {
            documentList.clear();
        }
        documentList.addAll(documents);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the query on each start so changes made outside the app appear when the user
        // returns.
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
        return R.layout.activity_word_list;
    }

}
