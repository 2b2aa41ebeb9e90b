/*
 * Runs PermissionHelper.check first, then opens LauncherActivity either right away or from the
 * grant callback.
 */
package com.pridador.activty

import com.pridador.R
import com.pridador.base.BaseActivity
import com.pridador.view.PermissionHelper
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun initViews() {
        // 返回false时直接进入启动页
        val result = PermissionHelper.check(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                startActivity<LauncherActivity>()
                finish()
            }

            // A denial closes this screen without opening LauncherActivity.
            override fun onDenied() {
                finish()
            }
        })

        // When check returns true, this branch is skipped and navigation waits for onGranted or
        // onDenied, each of which finishes this activity.
        if (!result) {
            startActivity<LauncherActivity>()
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_start

}
