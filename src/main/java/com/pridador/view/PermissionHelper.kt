package com.pridador.view

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionHelper {

    interface PermissionCallback {
        fun onGranted()

        fun onDenied()
    }

    /**
     * Returns false when storage is already granted; otherwise asks for it, returns true, and the
     * answer calls the callback. Call it before the activity is started.
     */
    fun check(activity: ComponentActivity, callback: PermissionCallback): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Already granted: no prompt, and the callback is never called.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false
        }
        // registerForActivityResult throws IllegalStateException once the activity is STARTED,
        // hence the rule to call this first.
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) callback.onGranted() else callback.onDenied()
        }.launch(permission)
        return true
    }
}
