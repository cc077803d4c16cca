package com.selvanex.maintenance.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.MaintenanceApplication

/**
 * Puts the text on the system clipboard and confirms with a toast. Null or empty text copies
 * nothing.
 */
fun copyToClipboard(text: String?) {
    if (text.isNullOrEmpty()) return
    val clipboard = MaintenanceApplication.app.applicationContext
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    ToastUtils.show("复制成功")
}

/**
 * Same as copyToClipboard(text), called on the text itself.
 */
@JvmName("copyStringToClipboard")
fun String?.copyToClipboard() {
    copyToClipboard(this)
}
