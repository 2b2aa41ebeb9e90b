/*
 * Shows an article from the "title" and "content" extras in a WebView. The content is cut just
 * after the "考生参考" marker, and its images are resized through Jsoup. Then it is loaded as an HTML
 * string, and a client is set that stops link navigation.
 */
package com.pridador.activty

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pridador.R
import com.pridador.base.BaseActivity
import kotlinx.android.synthetic.main.activity_zixun_detail.*
import org.jsoup.Jsoup

class ZixunDetailActivity : BaseActivity() {

    override fun initViews() {
        // 界面赋值
        val title = intent.getStringExtra("title")
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // 只保留到“考生参考”为止的内容
        var content = intent.getStringExtra("content")!!
        // The marker is 4 characters long, so index + 4 keeps the marker itself. For "abc考生参考xyz",
        // index is 3 and substring(0, 7) gives "abc考生参考".
        if (content.contains("考生参考")) {
            val index = content.indexOf("考生参考")
            content = content.substring(0, index + 4)
        }
        // With no base URL, relative links and image paths in the content have nothing to resolve
        // against.
        webview.loadDataWithBaseURL(null, fitImages(content), "text/html", "utf-8", null)
        // The client is set after the load call starts, and it applies to every later navigation
        // attempt.
        webview.webViewClient = UrlBlockingWebViewClient()
    }

    class UrlBlockingWebViewClient : WebViewClient() {

        /**
         * Returning true tells the WebView that the app has handled the URL. Since nothing else is
         * done here, tapped links do not open.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_detail
    }

    /**
     * 设置文章中图片宽度为100%、高度自适应
     */
    private fun fitImages(content: String): String {
        // Jsoup.parse wraps the fragment in html, head and body tags, so the returned string is a
        // full document.
        val doc = Jsoup.parse(content)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            // attr returns the element itself, so both attributes are set on each img tag,
            // whatever size it had before.
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

}
