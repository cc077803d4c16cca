package com.selvanex.maintenance.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine
import com.selvanex.maintenance.R

/**
 * Image browser engine for avatars: like GlideEngine, but with the default avatar as placeholder
 * and error image, and shown outright when there is no url.
 */
class HeaderEngine : ImageEngine {
    override fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        progressView: View?,
        customImageView: View?
    ) {
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(R.mipmap.default_avatar)
            return
        }
        Glide.with(context).load(url).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(imageView)
    }
}
