/*
 * Binds each entity type onto the same three text views. Fields that carry markup go through
 * Html.fromHtml, so their tags render as styled text.
 */
package com.pridador.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pridador.R
import com.pridador.entity.GushiEntity
import com.pridador.entity.JuziEntity
import com.pridador.entity.ZuopinEntity
import com.pridador.entity.ZuozheEntity

// The lists' adapters, all on the shared item layout: a title, a line of information and the text.

class GushiAdapter : BaseQuickAdapter<GushiEntity, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: GushiEntity) {
        // chaodai and zuozhe are joined with no separator between them.
        holder.setText(R.id.itemTitle, item.title)
            .setText(R.id.itemInfo, item.chaodai + item.zuozhe)
            .setText(R.id.itemContent, Html.fromHtml(item.content))
    }
}

class SentenceAdapter : BaseQuickAdapter<JuziEntity, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: JuziEntity) {
        // The content fills the title slot here, and itemContent is never set, so it keeps
        // whatever text the inflated layout gives it.
        holder.setText(R.id.itemTitle, Html.fromHtml(item.content))
            .setText(R.id.itemInfo, item.laizi)
    }
}

class AuthorAdapter : BaseQuickAdapter<ZuozheEntity, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: ZuozheEntity) {
        // Author content is set as plain text, with no HTML rendering.
        holder.setText(R.id.itemTitle, item.zuozhe)
            .setText(R.id.itemInfo, item.chaodai)
            .setText(R.id.itemContent, item.content)
    }
}

class ZuopinAdapter : BaseQuickAdapter<ZuopinEntity, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: ZuopinEntity) {
        // No info line is set for a work.
        holder.setText(R.id.itemTitle, item.title)
            .setText(R.id.itemContent, Html.fromHtml(item.content))
    }
}

class ZiliaoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Each string fills only the title.
        holder.setText(R.id.itemTitle, item)
    }
}
