/*
 * Image loader for the image browser library that hands each URL to Glide and shows a default
 * picture while loading or on error.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine
import com.selvanex.maintenance.R

class GlideEngine: ImageEngine {
    override fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        progressView: View?,
        customImageView: View?
    ) {
        // A null or empty URL leaves the ImageView untouched.
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).error(R.mipmap.default_pic).placeholder(R.mipmap.default_pic).into(imageView)
    }
}
