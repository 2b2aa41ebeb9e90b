/*
 * Shows every quote returned by TypeResolver.loadJuzi in a single-column list and opens
 * JuziDetailActivity for a tapped quote. Unlike the home tab, it loads the full list with no cap
 * and uses tighter 6 dp spacing.
 */
package com.pridador.poetry.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pridador.R
import com.pridador.activty.JuziDetailActivity
import com.pridador.adapter.SentenceAdapter
import com.pridador.base.BaseFragment
import com.pridador.decoration.GridSpaceDecoration
import com.pridador.data.TypeResolver
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class QuotesFragment : BaseFragment() {


    private lateinit var adapter: SentenceAdapter
    override fun getLayoutId(): Int = R.layout.fragment_tab2

    override fun initViews() {
        super.initViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .setTitle("名句")

        adapter = SentenceAdapter()
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(activity, 1)
        // Both spacing values are 6 dp converted to pixels for the screen density.
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(GridSpaceDecoration(1, QMUIDisplayHelper.dp2px(activity, 6), QMUIDisplayHelper.dp2px(activity, 6)))
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.setList(TypeResolver.loadJuzi())
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            // The tapped item is sent as the "entity" extra, so its type must be one that Anko can
            // put into an Intent.
            startActivity<JuziDetailActivity>("entity" to entity)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
