/*
 * Shows recognised text and its source picture in two vertical lists, filled from a single text
 * and image-path pair passed in by the launching intent. initView builds both adapters over
 * stringText and stringPath first, then, if both extras are non-empty, adds one bean to each list
 * and refreshes both adapters. Export and copy build the same joined string from every bean's
 * text, with a dashed separator after each entry. Export hands that string to ExportTextActivity,
 * while copy puts it on the system clipboard and shows a toast.
 */
package com.draderix.pdfedit.ui.main.activity.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BasePickPhotoBean;
import com.draderix.pdfedit.ui.main.adapter.GeneralPhotoAdapter;
import com.draderix.pdfedit.ui.main.adapter.GeneralTextAdapter;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;

public class GeneralPhotoActivity extends BaseActivity {

    @BindView(R.id.rv_general_photo_text)
    RecyclerView rvText;

    @BindView(R.id.rv_general_photo_pic)
    RecyclerView rvPic;

    private GeneralTextAdapter textAdapter;

    private GeneralPhotoAdapter photoAdapter;

    /**
     * When filled from the intent, this list holds the same bean instance as stringPath, so a
     * change to that bean shows in both lists.
     */
    ArrayList<BasePickPhotoBean> stringText = new ArrayList<>();

    ArrayList<BasePickPhotoBean> stringPath = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_photo;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.btn_activity_general_export)
    public void clickExport(){
        // The separator also follows the last entry: beans "a" and "b" give
        // "a\n-----------------\nb\n-----------------\n", and an empty list gives "".
        String joinedText = "";
        for (int i = 0; i < stringText.size(); i++) {
            joinedText = joinedText  + stringText.get(i).getText() + "\n-----------------\n";
        }
        Intent intent = new Intent(this, ExportTextActivity.class);
        // Uses key "text_string", the same key initView reads from this activity's own intent.
        intent.putExtra("text_string", joinedText);
        startActivity(intent);
    }

    @OnClick(R.id.iv_activity_copy)
    public void clickCopy(){
        // Repeats clickExport's join, so a change to the separator must be made in both places.
        String joinedText = "";
        for (int i = 0; i < stringText.size(); i++) {
            joinedText = joinedText  + stringText.get(i).getText() + "\n-----------------\n";
        }

        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", joinedText);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUitl.showLong("复制成功");

    }


    @Override
    public void initView() {

        XzyAdUtils.INSTANCE.showOther(this);

        StatusBarUtil.setStatusBarMode(this,true, R.color.white);

        // Adapters must exist before the intent data is added, because the block below calls
        // notifyDataSetChanged on them.
        this.initAdapter();

        String text_string = this.getIntent().getStringExtra("text_string");
        String path = this.getIntent().getStringExtra("path");
        // A null or empty value in either extra leaves both lists empty, so their empty views
        // show.
        if (text_string != null && path != null && !text_string.equals("")  && !path.equals("")){
            BasePickPhotoBean bean = new BasePickPhotoBean();
            bean.setPath(path);
            bean.setText(text_string);
            stringText.add(bean);
            stringPath.add(bean);
            textAdapter.notifyDataSetChanged();
            photoAdapter.notifyDataSetChanged();
        }

        // Stops the soft keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void initAdapter(){

        rvText.setLayoutManager(new LinearLayoutManager(this));
        // The parent supplies layout params, but attachToRoot is false, so the adapter places this
        // view itself.
        View emptyText = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout,  (ViewGroup)rvText.getParent(), false);
        textAdapter = new GeneralTextAdapter(R.layout.item_general_text, stringText, this);
        textAdapter.setEmptyView(emptyText);
        rvText.setAdapter(textAdapter);

        rvPic.setLayoutManager(new LinearLayoutManager(this));
        View emptyPhoto = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout,  (ViewGroup)rvPic.getParent(), false);
        // Gets the same list contents as the text adapter, since both lists share the bean.
        photoAdapter = new GeneralPhotoAdapter(R.layout.item_general_text, stringPath, this);
        photoAdapter.setEmptyView(emptyPhoto);
        rvPic.setAdapter(photoAdapter);

    }

}
