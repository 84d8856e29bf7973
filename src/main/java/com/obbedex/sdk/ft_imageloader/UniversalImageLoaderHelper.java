/*
 * Wraps the process-wide Universal Image Loader behind one shared helper instance. loadImageUrl
 * first makes sure the loader is initialised with its default configuration, then displays the URL
 * into the view with memory and disk caching and reports progress to the optional listener.
 * cancelLoadingImage drops any pending display task for that view.
 */
package com.obbedex.sdk.ft_imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 网络图片加载(Universal Image Loader), 图片缓存在内存和磁盘.
 */
public class UniversalImageLoaderHelper {

    private static final UniversalImageLoaderHelper instance = new UniversalImageLoaderHelper();

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static UniversalImageLoaderHelper getDefault() {
        return instance;
    }

    public void init(Context context) {
        // Guarded so that repeated calls, one per loadImageUrl, configure the loader only the
        // first time; the application context is passed rather than the caller's context.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void loadImageUrl(Context context, ImageView imageView, String url, ImageLoadingListener listener) {
        init(context);
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }

    public void cancelLoadingImage(ImageView imageView) {
        ImageLoader.getInstance().cancelDisplayTask(imageView);
    }
}
