/*
 * Subclasses give a layout id and a setup hook. initViews runs after setContentView, so views
 * exist there, and activity returns this.
 */
package com.pridador.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the layout from getLayoutId(), then calls initViews().
 */
abstract class BaseActivity : AppCompatActivity() {

    protected val activity: AppCompatActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()
}
