/*
 * Loads each banner image with Glide from whatever path the banner passes, and shows the
 * parking_top mipmap while loading and when loading fails.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader
import com.selvanex.maintenance.R

class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).error(R.mipmap.parking_top)
            .placeholder(R.mipmap.parking_top).into(imageView)
    }
}
