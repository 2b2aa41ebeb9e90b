/*
 * Builds the main screen: a four-tab bar tied to a view pager of four fragments, plus a background
 * thread that creates the cache directory. initViews runs in a fixed order: the fade transition,
 * the directory thread, tab creation, then pager wiring. The tabs must exist before
 * setupWithViewPager links them to the pager. The tab list and the fragment list are matched by
 * index, so both must keep the same order and length.
 */
package com.pridador

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.pridador.adapter.FragmentPagerAdapter
import com.pridador.base.BaseActivity
import com.pridador.base.BaseFragment
import com.pridador.poetry.ui.AuthorsFragment
import com.pridador.poetry.ui.HomeFragment
import com.pridador.poetry.ui.MeFragment
import com.pridador.poetry.ui.QuotesFragment
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_main.*
import java.io.File

class MainActivity : BaseActivity() {
    override fun initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        createCacheDir()
        initTabs()
        initViewPager()
    }

    override fun getLayoutId() = R.layout.activity_main

    /**
     * 推荐、名句、作者、我的
     */
    private fun initTabs() {
        viewPager.setSwipeable(false)
        tabSegment.addTab(createTab("推荐", R.mipmap.tab1_normal, R.mipmap.tab1_select))
        tabSegment.addTab(createTab("名句", R.mipmap.tab2_normal, R.mipmap.tab2_select))
        tabSegment.addTab(createTab("作者", R.mipmap.tab3_normal, R.mipmap.tab3_select))
        tabSegment.addTab(createTab("我的", R.mipmap.tabme_normal, R.mipmap.tabme_select))
        // Tabs are only added to the segment's data above; this call makes it rebuild its views so
        // all four appear.
        tabSegment.notifyDataChanged()
    }

    /**
     * 创建tab
     */
    private fun createTab(title: String, nor: Int, select: Int): QMUITab {
        val builder = tabSegment.tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1.0f)
        // The normal and selected sizes are both 13sp, so selecting a tab changes only its color
        // and icon, never its text size.
        builder.setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
        builder.setDynamicChangeIconColor(false)
        // Each tab swaps between two separate drawables, and icon tinting is turned off below, so
        // the images show as drawn.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, nor))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, select))
        builder.setText(title)
        // The first color is for the unselected text and the second is for the selected text.
        builder.setColor(Color.parseColor("#999999"), Color.parseColor("#FEBE2D"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(activity)
    }

    /**
     * 关联viewpager和tabs
     */
    private fun initViewPager() {
        // The order here must match initTabs: index 0 is HomeFragment under the first tab, and
        // index 3 is MeFragment under the last tab.
        val fragments = ArrayList<BaseFragment>()
        fragments.add(HomeFragment())
        fragments.add(QuotesFragment())
        fragments.add(AuthorsFragment())
        fragments.add(MeFragment())

        viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        tabSegment.setupWithViewPager(viewPager, false)
    }


    /**
     * 在子线程中创建目录
     */
    private fun createCacheDir() {
        // The directory is made on a plain thread to keep file I/O off the main thread. Nothing
        // waits for this thread, and the result of mkdirs is not checked.
        Thread(Runnable {
            val cacheDir = File(App.getContext().getDirPath())
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
        }).start()
    }
}
