/*
 * Shows a full-screen, title-less guide whose pages come from MyPagerAdapter in a ViewPager, and
 * passes the index of each newly selected page to a Circle view. onCreate sets the window options
 * before inflating the layout, then finds both views, attaches the page listener and only then
 * sets the adapter, so the listener is registered before the pager has any pages.
 */
package com.draderix.pdfedit.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.draderix.pdfedit.R
import com.draderix.pdfedit.ui.main.viewpage.Circle
import com.draderix.pdfedit.ui.main.viewpage.MyPagerAdapter

class GuideActivity : FragmentActivity() {
    private var viewPager: ViewPager? = null
    private var mAdapter: MyPagerAdapter? = null
    private var activity: Activity? = null
    private var circle: Circle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, because Android throws if it is
        // called after the content has been added, so initActivity has to come first.
        initActivity()
        setContentView(R.layout.activity_guide)
        activity = this
        this.viewPager = findViewById<ViewPager>(R.id.viewPager)
        this.circle = findViewById<Circle>(R.id.circle)
        this.scrollPager()
        this.mAdapter = MyPagerAdapter(supportFragmentManager)
        // The adapter receives the activity reference assigned just above, so that assignment must
        // stay before this call.
        this.mAdapter!!.setForActivity(this.activity)
        this.viewPager!!.setAdapter(this.mAdapter)
    }

    private fun initActivity() {
        // 无标题栏、全屏显示
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun scrollPager() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwards the selected index to the indicator; swiping to the third page passes
                // 2.
                circle!!.choose(position)
            }
        })
    }
}
