/*
 * Stores the Application in a static field during onCreate, so getContext() works only afterwards;
 * getDirPath() joins the external storage root and "/poetry".
 */
package com.pridador

import android.app.Application
import android.os.Environment

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** 应用在共享存储上的目录 */
    fun getDirPath(): String = Environment.getExternalStorageDirectory().absolutePath + "/poetry"

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): App = instance
    }
}
