// Stand-in for MNImageBrowser's OnLongClickListener: a long press on a page of the image viewer.
package com.maning.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface OnLongClickListener {

    void onLongClick(FragmentActivity activity, View view, int position, String url);
}
