/*
 * Builds the home tab, which has a single-column preview list of poems from the "唐诗三百" collection
 * and three buttons that open GushiListActivity for a whole collection. Tapping a preview item
 * opens GushiDetailActivity with that item. The adapter is created, attached to the RecyclerView
 * and filled before its click listener is set.
 */
package com.pridador.poetry.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pridador.R
import com.pridador.activty.GushiDetailActivity
import com.pridador.activty.GushiListActivity
import com.pridador.adapter.GushiAdapter
import com.pridador.base.BaseFragment
import com.pridador.decoration.GridSpaceDecoration
import com.pridador.data.TypeResolver
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HomeFragment : BaseFragment() {

    private lateinit var adapter: GushiAdapter
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initViews() {
        super.initViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .setTitle("古诗词")

        adapter = GushiAdapter()
        // A span count of 1 makes the grid a vertical list, with 14 dp spacing converted to
        // pixels.
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(GridSpaceDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Only the first 50 entries are shown. subList requires the loaded list to hold at least
        // 50 entries, otherwise it throws IndexOutOfBoundsException.
        adapter.setList(TypeResolver.loadGushi("唐诗三百").subList(0, 50))
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            startActivity<GushiDetailActivity>("entity" to entity)
        })

        requireView().findViewById<QMUIAlphaImageButton>(R.id.tangshiButton)
            .setOnClickListener {
                // Each button sends its collection name as the "type" extra, and these strings
                // take the same form as the one passed to TypeResolver.loadGushi above.
                startActivity<GushiListActivity>("type" to "唐诗三百")
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.songciButton)
            .setOnClickListener {
                startActivity<GushiListActivity>("type" to "宋词三百")
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.gushiButton)
            .setOnClickListener {
                startActivity<GushiListActivity>("type" to "古诗三百")
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
