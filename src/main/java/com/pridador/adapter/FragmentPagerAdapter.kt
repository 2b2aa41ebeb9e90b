/*
 * Serves a fixed fragment list to a ViewPager by index; only the current page's fragment is
 * resumed, and the others stay started.
 */
package com.pridador.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    androidx.fragment.app.FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
