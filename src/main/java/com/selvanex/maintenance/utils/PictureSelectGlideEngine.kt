/*
 * Loads images with Glide for the PictureSelector gallery, through one shared instance from
 * createGlideEngine. Grid thumbnails and folder covers are decoded at fixed small sizes with a
 * placeholder, while previews load at full size. The richer preview overload decodes a Bitmap and
 * reports the start and end of loading to the callback. It then shows the result either in the
 * plain ImageView or in the tiling view, depending on the image's proportions.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.selvanex.maintenance.R

/**
 * Glide image loading for the PictureSelector gallery: grid cells, album covers and the preview.
 */
class PictureSelectGlideEngine private constructor() : ImageEngine {

    /**
     * Plain preview load.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Loads at full size with no placeholder.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview load that shows very long images in the tiling view, so they stay sharp when
     * zoomed. The loading callback is told when the load starts and ends.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // asBitmap makes setResource receive a Bitmap, whose width and height decide whether the
        // image is long.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                // Calls super first so the target still applies the placeholder before the loading
                // indicator is shown.
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Hides the indicator on failure too; otherwise it would stay up after an error.
                callback?.onHideLoading()
            }

            // This override replaces the target's own drawing, so this method alone puts the
            // bitmap in a view.
            override fun setResource(resource: Bitmap?) {
                // Runs before the null check, so a null result still ends the loading state.
                callback?.onHideLoading()
                if (resource == null) return
                // Without a tiling view every image goes to the plain ImageView, whatever its
                // shape.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Of the two views, only the one that gets the bitmap is left visible.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    // isLong is true only when longImageView is not null, so the assertion holds.
                    longImageView!!.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setDoubleTapZoomDuration(100)
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    longImageView.setImage(
                        ImageSource.cachedBitmap(resource),
                        ImageViewState(0f, PointF(0f, 0f), 0)
                    )
                } else {
                    // Set directly, because the overridden setResource no longer does it.
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    /**
     * Album cover in the folder list.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Decodes at 180 by 180 and center-crops so the cover fills its cell.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .placeholder(R.mipmap.default_pic).into(imageView)
    }

    /**
     * Thumbnail in the picker grid.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Same as the folder cover, at 200 by 200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.mipmap.default_pic).into(imageView)
    }

    companion object {
        /**
         * by lazy builds the instance on first use and is synchronized by default, so concurrent
         * first calls share one instance.
         */
        private val instance: PictureSelectGlideEngine by lazy { PictureSelectGlideEngine() }

        @JvmStatic
        fun createGlideEngine(): PictureSelectGlideEngine = instance
    }
}
