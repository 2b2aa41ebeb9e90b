/*
 * Sets up the personal-center tab, which has a titled top bar and four buttons that each open
 * another screen. The privacy and agreement buttons both open PrivacyActivity and differ only in
 * the integer passed to its start method.
 */
package com.pridador.poetry.ui

import com.pridador.R
import com.pridador.activty.AboutActivity
import com.pridador.activty.FeedbackActivity
import com.pridador.activty.PrivacyActivity
import com.pridador.base.BaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity

class MeFragment : BaseFragment() {

    /**
     * The layout must contain topBar and all four button ids used below, because each lookup
     * result is dereferenced directly.
     */
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initViews() {
        super.initViews()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .setTitle("个人中心")

        requireView().findViewById<QMUIAlphaImageButton>(R.id.feedbackButton)
            .setOnClickListener {
                // Feedback and about use Anko's startActivity with no extras, while
                // PrivacyActivity is opened through its own start helper, which receives the host
                // activity.
                startActivity<FeedbackActivity>()
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.aboutButton)
            .setOnClickListener {
                startActivity<AboutActivity>()
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.privacyButton)
            .setOnClickListener {
                PrivacyActivity.start(activity, 1)
            }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.agreementButton)
            .setOnClickListener {
                PrivacyActivity.start(activity, 0)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
