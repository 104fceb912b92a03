package com.evretec.playimageclient;

import android.content.Context;

import androidx.annotation.NonNull;

import c.b.a.e_2;
import c.b.a.r.o.a0.h_2;
import c.b.a.r.o.a0.i_2;
import c.b.a.r.o.a0.l_2;
import c.b.a.r.o.z.k_2;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 配置Glide
 */
public class CustomGlideModule extends AppGlideModule {

    @Override
    public void a(@NonNull Context context, @NonNull e_2 builder) {
        // 设置缓存大小
        l_2 calculator = new l_2.a(context).g(2.0f).a();
        builder.m(new i_2(calculator.d()));
        // The disk cache is capped at 500 * 1024 * 1024 = 524,288,000 bytes.
        builder.h(new h_2(context, 500 * 1024 * 1024));

        // 设置内存大小
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // Both sizes are raised by 1.2 and truncated to int. For example, a 100 MB default becomes
        // 120 MB.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.m(new i_2(customMemoryCacheSize));
        builder.d(new k_2(customBitmapPoolSize));
    }

    @Override
    public boolean c() {
        return false;
    }
}
