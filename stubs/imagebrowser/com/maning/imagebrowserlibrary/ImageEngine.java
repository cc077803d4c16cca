// Stand-in for MNImageBrowser's ImageEngine: the app's loader for each page of the image viewer.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /** progressView and customImageView are hidden views of the page; an engine may use or ignore them. */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
