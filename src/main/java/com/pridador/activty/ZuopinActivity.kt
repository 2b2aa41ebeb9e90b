/*
 * Shows a ZuopinEntity passed under the "entity" extra: its title as plain text and its content
 * rendered from HTML, with a back button that finishes the screen.
 */
package com.pridador.activty

import android.text.Html
import com.pridador.R
import com.pridador.base.BaseActivity
import com.pridador.entity.ZuopinEntity
import kotlinx.android.synthetic.main.activity_zuopin.*

class ZuopinActivity : BaseActivity() {
    override fun initViews() {
        topBar.setTitle("作品详情")
        topBar.addLeftBackImageButton().setOnClickListener{
            finish()
        }
        val entity= intent.getSerializableExtra("entity") as ZuopinEntity
        tvTitle.text=entity.title
        // Html.fromHtml renders the stored content markup as styled text.
        tvContent.text=Html.fromHtml(entity.content)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zuopin
    }
}
