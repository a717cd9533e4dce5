/*
 * Builds the pages of a view pager of feature entries. instantiateItem inflates a page, fills it
 * with entry rows chosen by position through addEntry, adds it to the container and returns the
 * page view itself as the pager's key. isViewFromObject and destroyItem both rely on that key
 * being the view. A tap starts a screen directly, waits for a storage permission first, or goes
 * through FeatureAccessManager, which picks between the feature, login and VIP screens.
 */
package com.draderix.pdfedit.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.ui.main.activity.type.CharPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.DecryptPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.EncryptPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.MarketPdfActivity;
import com.draderix.pdfedit.ui.main.activity.type.TypeFileActivity;
import com.draderix.pdfedit.ui.mine.activity.LoginActivity;
import com.draderix.pdfedit.ui.mine.activity.RechargeVipActivity;
import com.draderix.pdfedit.utils.ad.FeatureAccessManager;

import java.util.List;

/**
 * 新建页的三页功能入口
 * Page 0: PDF security (encrypt, decrypt); page 1: PDF tools (watermark, text recognition);
 * page 2: all files. Each entry is an icon with a title, and a tap opens its screen. There is one
 * page per list item; the items' text is not shown.
 */
public class VpTypePageAdapter extends PagerAdapter {

    /**
     * Every entry starts its screen from this context with a plain intent that sets no extra
     * flags.
     */
    private Context mContext;
    /**
     * Only its size is read; it decides how many pages exist.
     */
    private List<String> mDatas;

    public VpTypePageAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A three-item list gives pages 0, 1 and 2. Each extra item adds another all-files page,
        // because every position past 1 takes the final branch.
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated detached; the page is attached to the container once, just before it is
        // returned.
        View page = inflater.inflate(R.layout.item_vp_type_page, container, false);
        LinearLayout llEntries = page.findViewById(R.id.ll_item_vp_type_entries);

        // Rows are appended in call order, so the order of the addEntry calls is the order on the
        // page.
        if (position == 0) {
            addEntry(inflater, llEntries, R.drawable.icon_type_encrypt, "PDF加密", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, EncryptPdfActivity.class));
                }
            });
            addEntry(inflater, llEntries, R.drawable.icon_type_decrypt, "PDF解密", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, DecryptPdfActivity.class));
                }
            });
        } else if (position == 1) {
            addEntry(inflater, llEntries, R.drawable.icon_type_market, "PDF加水印", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket();
                }
            });
            addEntry(inflater, llEntries, R.drawable.icon_type_char, "文字识别", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CharPdfActivity.class));
                }
            });
        } else {
            // Every position other than 0 and 1 lands here.
            addEntry(inflater, llEntries, R.drawable.icon_type_file, "全部文件", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list reads documents from the media store, so storage comes first, as for
                    // the file lists of the home cards.
                    PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            // Reached only from the granted callback; nothing in this listener
                            // opens a screen when the permission is refused.
                            mContext.startActivity(new Intent(mContext, TypeFileActivity.class));
                        }
                    });
                }
            });
        }

        // The pager expects instantiateItem itself to add the view it returns.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView above, using the page view that comes back as the key.
        container.removeView((View) object);
    }

    /**
     * Each call inflates a fresh row with parent's layout params and appends it, so two calls give
     * two rows in that order.
     */
    private void addEntry(LayoutInflater inflater, LinearLayout parent, int iconRes, String name, View.OnClickListener listener) {
        View entry = inflater.inflate(R.layout.item_vp_type_entry, parent, false);
        ImageView ivIcon = entry.findViewById(R.id.iv_item_vp_type_icon);
        TextView tvName = entry.findViewById(R.id.tv_item_vp_type_name);
        ivIcon.setImageResource(iconRes);
        tvName.setText(name);
        entry.setOnClickListener(listener);
        parent.addView(entry);
    }

    /**
     * MarketPdfActivity records the "Market" key after a watermark is added, so the entry checks
     * the same key, as the home cards do for theirs.
     */
    private void openMarket() {
        // Each of the three callbacks opens a different screen: the watermark screen, login, or
        // VIP purchase.
        FeatureAccessManager.INSTANCE.canEnterFeature("Market", new FeatureAccessManager.CanEnterFeatureCallback() {
            @Override
            public void onCanEnter() {
                mContext.startActivity(new Intent(mContext, MarketPdfActivity.class));
            }

            @Override
            public void onNeedLogin() {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

            @Override
            public void onNeedRechargeVip() {
                mContext.startActivity(new Intent(mContext, RechargeVipActivity.class));
            }
        });
    }
}
