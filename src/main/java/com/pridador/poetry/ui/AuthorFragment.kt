/*
 * Shows the authors of one dynasty in a single-column list and opens ZuozheActivity for a tapped
 * author. The dynasty comes from the "chaodai" argument set by whoever creates the fragment, and
 * TypeResolver.loadZuozhe turns it into the list once, during initViews.
 */
package com.pridador.poetry.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pridador.R
import com.pridador.activty.ZuozheActivity
import com.pridador.adapter.AuthorAdapter
import com.pridador.base.BaseFragment
import com.pridador.decoration.GridSpaceDecoration
import com.pridador.data.TypeResolver
import org.jetbrains.anko.support.v4.startActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class AuthorFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_zuozhe

    private lateinit var adapter: AuthorAdapter

    override fun initViews() {
        super.initViews()

        adapter = AuthorAdapter()
        // A span count of 1 makes the grid a plain vertical list, and the decoration spacing is 14
        // dp converted to pixels for the screen density.
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(GridSpaceDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            // The tapped item is sent as the "entity" extra, so its type must be one that Anko can
            // put into an Intent.
            startActivity<ZuozheActivity>("entity" to entity)
        })

        adapter.setList(
            TypeResolver.loadZuozhe(
                arguments
                    ?.getString("chaodai")
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
