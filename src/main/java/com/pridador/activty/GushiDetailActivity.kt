/*
 * Shows one poem from the serialized GushiEntity passed under the "entity" extra. The header shows
 * the title, chaodai joined with zuozhe, and the HTML body. The lower panel starts with yiwen, and
 * the radio group switches it between yiwen, zhushi and shangxi.
 */
package com.pridador.activty

import android.text.Html
import com.pridador.R
import com.pridador.base.BaseActivity
import com.pridador.entity.GushiEntity
import kotlinx.android.synthetic.main.activity_gushi_detail.*

class GushiDetailActivity : BaseActivity() {
    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle("作品详情")

        // 取数据
        val entity = intent.getSerializableExtra("entity") as GushiEntity

        // 显示标题
        tvTitle.text = entity.title

        // 显示其他信息
        chaodai.text = entity.chaodai + entity.zuozhe
        // Html.fromHtml turns the stored HTML markup into styled text for the TextView.
        tvContent.text = Html.fromHtml(entity.content)
        changeContent.text = Html.fromHtml(entity.yiwen)

        // 下面的按钮切换显示
        radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radio1 -> changeContent.text = Html.fromHtml(entity.yiwen)
                R.id.radio2 -> changeContent.text = Html.fromHtml(entity.zhushi)
                R.id.radio3 -> {
                    // Only shangxi has a fallback. When it is empty, the panel shows "无" instead
                    // of being left blank.
                    if (entity.shangxi.isEmpty()) {
                        changeContent.text = "无"
                    } else {
                        changeContent.text = Html.fromHtml(entity.shangxi)
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_gushi_detail
}
