/*
 * Supplies the pages of a picture-by-picture guide. getCount is the length of GUIDE_IMAGES, and
 * getItem builds a GuidePageFragment that carries its position in its arguments Bundle. The
 * adapter hands each new fragment the activity given to setForActivity, so that call has to come
 * before the pager first asks for pages. Each fragment reads its position back in onCreateView to
 * pick its picture and to decide whether the enter button shows.
 */
package com.draderix.pdfedit.ui.main.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.ui.main.activity.MainActivity;

/**
 * 引导页
 * One page per guide picture; the last page has the button that enters MainActivity and closes
 * the guide.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order is page order: index i is drawn on page i. The last index is the page that gets
     * the enter button, so appending a picture moves the button to the new last page.
     */
    static final int[] GUIDE_IMAGES = {R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three};

    /**
     * Passed on to every fragment that getItem creates.
     */
    private Activity forActivity;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The guide activity, which the last page finishes once MainActivity is started.
     */
    public void setForActivity(Activity activity) {
        this.forActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        GuidePageFragment fragment = GuidePageFragment.newInstance(position);
        // The reference is copied when the fragment is made, so a later setForActivity call does
        // not reach pages that were already built.
        fragment.forActivity = forActivity;
        return fragment;
    }

    @Override
    public int getCount() {
        return GUIDE_IMAGES.length;
    }

    public static class GuidePageFragment extends Fragment {

        private static final String KEY_POSITION = "position";

        private Activity forActivity;

        /**
         * The position is stored in the arguments rather than in a field so that onCreateView
         * reads it from the fragment itself. Valid values run from 0 to GUIDE_IMAGES.length - 1,
         * since the position indexes that array.
         */
        static GuidePageFragment newInstance(int position) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_POSITION, position);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_guide_page, container, false);
            // This is the same position that newInstance put in the Bundle under KEY_POSITION.
            int position = getArguments().getInt(KEY_POSITION);
            ImageView ivPage = view.findViewById(R.id.iv_item_guide_page);
            Button btnEnter = view.findViewById(R.id.btn_item_guide_enter);
            ivPage.setImageResource(GUIDE_IMAGES[position]);
            // With three pictures only position 2 matches, so pages 0 and 1 hide the button with
            // GONE.
            if (position == GUIDE_IMAGES.length - 1) {
                btnEnter.setVisibility(View.VISIBLE);
                btnEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MainActivity is started first and the guide activity is finished after
                        // it, so the guide closes as the next screen opens.
                        forActivity.startActivity(new Intent(forActivity, MainActivity.class));
                        forActivity.finish();
                    }
                });
            } else {
                btnEnter.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
