/*
 * Sets up a one-column list titled from the "title" extra, using a ZiliaoAdapter with 14dp spacing
 * between items and below the last one. initViews gives the adapter no data.
 */
package com.pridador.activty

import androidx.recyclerview.widget.GridLayoutManager
import com.pridador.R
import com.pridador.adapter.ZiliaoAdapter
import com.pridador.base.BaseActivity
import com.pridador.decoration.GridSpaceDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_ziliao_list.*

class ZiliaoListActivity : BaseActivity() {
    override fun initViews() {
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The lateinit field declared at the bottom of the class must be assigned here, before
        // list.adapter and setOnItemClickListener read it.
        adapter = ZiliaoAdapter()
        list.layoutManager = GridLayoutManager(activity, 1)
        list.addItemDecoration(
            GridSpaceDecoration(
                spanCount = 1,
                columnSpace = QMUIDisplayHelper.dp2px(activity, 14),
                needBottom = QMUIDisplayHelper.dp2px(activity, 14)
            )
        )
        list.adapter = adapter
        // 条目点击无操作
        adapter.setOnItemClickListener { _, _, _ -> }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ziliao_list
    }

    private lateinit var adapter: ZiliaoAdapter
}
