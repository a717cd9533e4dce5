package com.draderix.pdfedit.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BasePickPhotoBean;

import java.util.List;

/**
 * 识别结果文字
 * Shows each recognised text in an editable field; an edit is written back into the bean, so the
 * copy and export of GeneralPhotoActivity take the edited text.
 */
public class GeneralTextAdapter extends BaseQuickAdapter<BasePickPhotoBean, BaseViewHolder> {

    public GeneralTextAdapter(int layoutResId, List<BasePickPhotoBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BasePickPhotoBean item) {
        // The row layout is shared with GeneralPhotoAdapter: this one shows only the text.
        helper.getView(R.id.iv_item_general_photo).setVisibility(View.GONE);
        EditText editText = helper.getView(R.id.et_item_general_text);
        editText.setVisibility(View.VISIBLE);

        editText.setText(item.getText());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setText(editable.toString());
            }
        });
    }
}
