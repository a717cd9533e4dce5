/*
 * Lists .pdf, .doc, .docx, .xls and .xlsx documents found through MediaStoreHelper, newest first,
 * with a live title filter. datasSearch keeps the full scan result while documentList is the
 * filtered list the adapter shows; the text watcher rebuilds documentList from datasSearch after
 * every edit. Tapping an entry opens PDFs in MuPDFActivity and hands other paths to
 * DocumentOpener. The scan is requested twice at start, once by initAdapter through getDocument
 * and once by refresh, and each result goes through sortData then refreshData. The OfficeContract
 * view callbacks have empty bodies.
 */
package com.draderix.pdfedit.ui.main.activity.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseWordListBean;
import com.draderix.pdfedit.bean.Document;
import com.draderix.pdfedit.ui.main.adapter.FileListAdapter;
import com.draderix.pdfedit.ui.main.contract.OfficeContract;
import com.draderix.pdfedit.ui.main.model.OfficeModel;
import com.draderix.pdfedit.ui.main.presenter.OfficePresenter;
import com.draderix.pdfedit.utils.DocumentOpener;
import com.draderix.pdfedit.utils.FileResultCallback;
import com.draderix.pdfedit.utils.MediaStoreHelper;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TypeFileActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.et_fragment_history)
    EditText editText;
    @BindView(R.id.rv_fragment_history)
    RecyclerView rvList;
    @BindView(R.id.tv_fragment_cancel)
    TextView tvCancel;

    /**
     * Built over documentList itself, so changing that list and calling notifyDataSetChanged
     * redraws the rows.
     */
    private FileListAdapter mAdapter;
    private List<String> typeList = new ArrayList<>();
    private QMUITipDialog tipDialog;
    /**
     * Entries currently shown, possibly filtered; item clicks index into this list.
     */
    private List<Document> documentList = new ArrayList<>();
    private List<Document> datasSearch = new ArrayList<>();//搜索文档
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            .fitCenter();

    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_fragment_cancel)
    public void cancelFilter() {
        // Clearing the text fires the watcher, which restores the full list from datasSearch.
        editText.setText("");
        hideInput(this);
    }

    public void hideInput(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        hideInput(activityWeakReference);
    }

    /**
     * Hides the keyboard only when the input method is active and some view has focus; otherwise
     * it does nothing.
     */
    public void hideInput(WeakReference<Activity> activityWeakReference) {
        InputMethodManager inputMethodManager = (InputMethodManager) activityWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activityWeakReference.get().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activityWeakReference.get().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_file;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //广告
        XzyAdUtils.INSTANCE.showOtherAd(this,"file_list");

        // Extensions passed to MediaStoreHelper to choose which documents the scan returns.
        typeList.add(".pdf");
        typeList.add(".doc");
        typeList.add(".docx");
        typeList.add(".xls");
        typeList.add(".xlsx");
        // Must come before adding the watcher and calling refresh, because both use mAdapter.
        initAdapter();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                documentList.clear();
                // Matching is a case-sensitive substring test on the trimmed query, so "rep"
                // matches "report.docx" but not "Report.docx".
                if (editable.toString().trim().length() > 0) {
                    for (int i = 0; i < datasSearch.size(); i++) {
                        if (datasSearch.get(i).getTitle().contains(editable.toString().trim())) {
                            documentList.add(datasSearch.get(i));
                        }
                    }
                } else {
                    // An empty or all-space query shows every scanned document again.
                    documentList.addAll(datasSearch);
                }
                mAdapter.notifyDataSetChanged();

            }
        });

        refresh();
    }

    /**
     * 扫描文檔
     */
    public void getDocument() {
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> data) {
                sortData(data);
                refreshData(data);
            }
        });
    }

    /**
     * Sorts in place by last-modify time, newest first: with lhs at 100 and rhs at 200 the
     * difference 100 is positive, so 1 is returned and lhs goes after rhs.
     */
    private void sortData(List<Document> data) {
        Collections.sort(data, new Comparator<Document>() {
            @Override
            public int compare(Document lhs, Document rhs) {
                if (rhs.getLastModifyTime() - lhs.getLastModifyTime() == 0) {
                    return 0;
                } else if (rhs.getLastModifyTime() - lhs.getLastModifyTime() > 0) {
                    return 1;
                } else if (rhs.getLastModifyTime() - lhs.getLastModifyTime() < 0) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * 数据刷新
     */
    public void refreshData(List<Document> temp) {
        // Both lists are cleared whenever datasSearch, the full result, holds entries, even when a
        // filter left documentList empty.
        if (!datasSearch.isEmpty()) {
            documentList.clear();
            datasSearch.clear();
        }
        // Both lists get the same sorted entries, so any filter text in the field is not applied
        // again until the next edit.
        documentList.addAll(temp);
        datasSearch.addAll(temp);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnOfficeList(BaseWordListBean mBaseWordListBean) {
    }


    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it while the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvList.getParent(), false);
        mAdapter = new FileListAdapter(R.layout.item_file_list, documentList, this);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to documentList, so while a filter is active it indexes the
                // filtered entries.
                final String filePath = documentList.get(position).getPath();
                // A path ending in ".pdf" opens in the built-in MuPDF viewer; everything else goes
                // to DocumentOpener.
                if (filePath.endsWith(".pdf")) {
                    Uri mURI = Uri.fromFile(new File(filePath));
                    Intent intent = new Intent(TypeFileActivity.this, MuPDFActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(mURI);
                    intent.putExtra("path", filePath);
                    startActivity(intent);
                } else {
                    DocumentOpener.openFile(TypeFileActivity.this, filePath);
                }
            }
        });

        rvList.setAdapter(mAdapter);
        // Starts the first scan once the adapter exists to receive its result.
        getDocument();
    }


    /**
     * Same scan as getDocument: results are sorted and then replace both lists.
     */
    private void refresh() {
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> data) {
                sortData(data);
                refreshData(data);
            }
        });
    }
}
