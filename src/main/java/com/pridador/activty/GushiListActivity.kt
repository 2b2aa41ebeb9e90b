/*
 * Lists the poems for the type named in the "type" extra, which also becomes the top bar title.
 * TypeResolver.loadGushi is called directly in initViews and fills the adapter in one step.
 * Tapping a row opens GushiDetailActivity and passes that row's GushiEntity under "entity", which
 * is the key the detail screen reads back.
 */
package com.pridador.activty

import androidx.recyclerview.widget.GridLayoutManager
import com.pridador.R
import com.pridador.adapter.GushiAdapter
import com.pridador.base.BaseActivity
import com.pridador.data.TypeResolver
import com.pridador.decoration.GridSpaceDecoration
import com.pridador.entity.GushiEntity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_gushi_list.*
import org.jetbrains.anko.startActivity

/**
 * 古诗展示列表
 */
class GushiListActivity : BaseActivity() {

    /**
     * This is assigned at the start of initViews, before the RecyclerView or the click listener
     * can use it.
     */
    private lateinit var adapter: GushiAdapter

    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle(intent.getStringExtra("type"))
        adapter = GushiAdapter()

        // 设置列表显示样式
        list.layoutManager = GridLayoutManager(activity, 1)
        // A one-column grid acts as a vertical list. The decoration adds 14dp between items and a
        // 14dp bottom gap.
        list.addItemDecoration(
            GridSpaceDecoration(
                spanCount = 1,
                columnSpace = QMUIDisplayHelper.dp2px(activity, 14),
                needBottom = QMUIDisplayHelper.dp2px(activity, 14)
            )
        )
        list.adapter = adapter

        // 显示数据
        adapter.setList(TypeResolver.loadGushi(intent.getStringExtra("type")))

        // 条目点击响应
        adapter.setOnItemClickListener { _, _, position ->
            val entity: GushiEntity = adapter.getItem(position)
            // Anko puts the pair into the intent extras. GushiDetailActivity reads it back with
            // getSerializableExtra and a cast.
            startActivity<GushiDetailActivity>("entity" to entity)
        }
    }

    override fun getLayoutId() = R.layout.activity_gushi_list
}
