/*
 * Supplies ItemLesson entries to a carousel built on the youth banner library's BannerAdapter,
 * showing one of three bundled GIF drawables per page and reporting taps through
 * OnBannerClickListener. onCreateHolder builds a full-size GifImageView in code. onBindView picks
 * the drawable by page position and wires the click to that page's item.
 */
package com.evretec.playimageclient.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.Logger;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemLesson;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class BannerImageAdapter extends BannerAdapter<ItemLesson, BannerImageAdapter.BannerViewHolder> {
    private static final String TAG = "BannerImageAdapter";

    /**
     * May be null, in which case page taps are ignored.
     */
    private OnBannerClickListener _callback;

    public BannerImageAdapter(List<ItemLesson> datas, OnBannerClickListener callback) {
        super(datas);
        _callback = callback;
    }

    public interface OnBannerClickListener {
        void onBannerClick(ItemLesson itemLesson);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ItemLesson item, int position, int size) {
        // The file is used only for the verbose log of whether the picture exists; the image shown
        // comes from drawables. showPictureFilePath must be non-null, since new File(null) throws
        // NullPointerException.
        File file = new File(item.showPictureFilePath);
        Logger.logVerbose(TAG, "file exists" + file.exists());
        // The position picks the drawable: 0 shows banner_gif0, 1 shows banner_gif1, and every
        // later position, such as 2 or 5, shows banner_gif2.
        if (position == 0) {
            holder.imageView.setImageResource(R.drawable.banner_gif0);
        }
        else if (position == 1) {
            holder.imageView.setImageResource(R.drawable.banner_gif1);
        }
        else {
            holder.imageView.setImageResource(R.drawable.banner_gif2);
        }

        // The listener captures this bound item directly, so a tap always reports the lesson for
        // this page.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_callback != null)
                    _callback.onBannerClick(item);
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        GifImageView imageView = new GifImageView(parent.getContext());
        // Match-parent size makes the view fill the banner page, and CENTER_CROP scales the image
        // to cover the page and trims the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public GifImageView imageView;

        public BannerViewHolder(@NonNull GifImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
