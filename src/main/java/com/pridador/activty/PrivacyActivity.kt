/*
 * The "type" extra chooses the title and text: 1 picks the privacy pair, and any other value, or a
 * missing extra read as 0, picks the agreement pair. start() puts the type into the intent and
 * does nothing for a null context.
 */
package com.pridador.activty

import android.content.Context
import android.content.Intent
import com.pridador.R
import com.pridador.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*

/**
 * type 1：隐私政策；type 0：用户协议
 */
class PrivacyActivity : BaseActivity() {
    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val privacy = intent.getIntExtra("type", 0) == 1
        topBar.setTitle(getString(if (privacy) R.string.privacy_title else R.string.agreement_title))
        tvContent.setText(if (privacy) R.string.privacy else R.string.agreement)
    }

    override fun getLayoutId() = R.layout.activity_privacy

    companion object {
        fun start(context: Context?, type: Int) {
            context?.startActivity(Intent(context, PrivacyActivity::class.java).putExtra("type", type))
        }
    }
}
