/*
 * Takes the typed text on submit and refuses blank input with a toast. Otherwise it appends the
 * text and a newline to feedback.txt under App.getDirPath(), thanks the user and finishes.
 */
package com.pridador.activty

import android.widget.Toast
import com.pridador.App
import com.pridador.R
import com.pridador.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*
import java.io.File

/**
 * 意见反馈：追加到应用目录下的 feedback.txt
 */
class FeedbackActivity : BaseActivity() {
    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle("意见反馈")

        submit.setOnClickListener {
            val text = etContent.text.toString()
            if (text.isBlank()) {
                Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val dir = File(App.getContext().getDirPath())
            // mkdirs creates any missing parent folders, and appendText creates the file on first
            // use, so each entry becomes one line.
            dir.mkdirs()
            File(dir, "feedback.txt").appendText(text + "\n")
            Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_feedback
}
