/*
 * Opens MainActivity during view setup and finishes itself, so back from MainActivity does not
 * return here.
 */
package com.pridador.activty

import com.pridador.MainActivity
import com.pridador.R
import com.pridador.base.BaseActivity
import org.jetbrains.anko.startActivity

class LauncherActivity : BaseActivity() {
    override fun initViews() {
        startActivity<MainActivity>()
        finish()
    }

    override fun getLayoutId() = R.layout.activity_start
}
