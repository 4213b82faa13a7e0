/*
 * Builds display options for Universal Image Loader, with a new object on each call. Both kinds
 * cache in memory and on disk and decode to RGB_565. User heads also show the default head while
 * loading, for an empty uri and on failure.
 */
package com.beltato.util.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.beltato.gamecloud.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for ImageLoader: plain images, and user heads with the default head as fallback.
 */
public class ImageLoaderConfig {

    /**
     * RGB_565 uses two bytes per pixel and keeps no alpha, so transparent parts do not stay
     * transparent.
     */
    public static DisplayImageOptions getNormalConfig(Context context) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public static DisplayImageOptions getUserConfig(Context context) {
        // Cloning the normal options keeps the same caching and bitmap settings, so only the
        // placeholder images differ.
        return new DisplayImageOptions.Builder().cloneFrom(getNormalConfig(context))
                .showImageOnLoading(R.mipmap.icon_user_default).showImageForEmptyUri(R.mipmap.icon_user_default)
                .showImageOnFail(R.mipmap.icon_user_default).build();
    }
}
