/*
 * Sets Glide's memory cache, bitmap pool and internal-storage disk cache in applyOptions, and
 * turns off scanning the manifest for Glide modules.
 */
package com.evretec.playimageclient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 配置Glide
 */
public class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 设置缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // 500 * 1024 * 1024 is 524,288,000 bytes, which still fits in an int.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 500 * 1024 * 1024));

        // 设置内存大小
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Both computed sizes are scaled by 1.2 and truncated; for example, 40,000,000 bytes
        // becomes 48,000,000. The setMemoryCache call below replaces the one above, because the
        // builder keeps the later value.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
