/*
 * Shows a top bar whose back button finishes the screen, and a version line of "版本 " plus this
 * package's installed versionName.
 */
package com.pridador.activty

import com.pridador.R
import com.pridador.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {
    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle("关于我们")
        tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun getLayoutId() = R.layout.activity_about
}
