/*
 * Builds a tabbed author browser with one AuthorFragment per dynasty inside a pager, switched by a
 * radio group. Each child receives its dynasty as the "chaodai" argument before the pager adapter
 * is created, and childFragmentManager hosts the children. Control runs one way only, from radio
 * checks to the pager's current page.
 */
package com.pridador.poetry.ui

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.pridador.R
import com.pridador.adapter.FragmentPagerAdapter
import com.pridador.base.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager

class AuthorsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_tab3

    override fun initViews() {
        super.initViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .setTitle("作者")

        // List order matters because list index n is the page the pager shows for currentItem n,
        // so the array order below decides which dynasty each tab index selects: index 0 is 先秦 and
        // index 5 is 唐代.
        val list = mutableListOf<Fragment>()
        for (chaodai in arrayOf("先秦", "两汉", "魏晋", "南北朝", "隋代", "唐代", "五代", "宋代", "金朝", "元代", "明代", "清代")) {
            val fragment = AuthorFragment()
            // Arguments must be set before the fragment is attached, because AuthorFragment reads
            // the "chaodai" key in its initViews.
            val bundle = Bundle()
            bundle.putString("chaodai", chaodai)
            fragment.arguments = bundle
            list.add(fragment)
        }
        // childFragmentManager is used because these pages are nested inside this fragment rather
        // than directly in the activity.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).adapter = FragmentPagerAdapter(childFragmentManager, list)
        // Swiping the pager does not update the checked radio here, because this listener is the
        // only link between the two.
        requireView().findViewById<RadioGroup>(R.id.radioGroup)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // Each radio id sets the page to its number minus one, so radio3 selects index
                    // 2, which is the 魏晋 list. An id not listed here leaves the page unchanged.
                    when (checkedId) {
                        R.id.radio1 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 0
                        }
                        R.id.radio2 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 1
                        }
                        R.id.radio3 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 2
                        }
                        R.id.radio4 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 3
                        }
                        R.id.radio5 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 4
                        }
                        R.id.radio6 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 5
                        }
                        R.id.radio7 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 6
                        }
                        R.id.radio8 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 7
                        }
                        R.id.radio9 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 8
                        }
                        R.id.radio10 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 9
                        }
                        R.id.radio11 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 10
                        }
                        R.id.radio12 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 11
                        }
                        R.id.radio13 -> {
                            requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 12
                        }
                    }
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
