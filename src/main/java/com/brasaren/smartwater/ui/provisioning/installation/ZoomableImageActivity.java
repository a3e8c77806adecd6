/*
 * Shows one illustration full screen. The URL arrives as an intent extra, Glide loads it as a
 * bitmap, and the bitmap is placed into the zoomable image view when it is ready. The toolbar's
 * navigation button acts as back.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brasaren.smartwater.databinding.ActivityZoomableImageBinding;

public class ZoomableImageActivity extends AppCompatActivity {

    /**
     * The class-name prefix keeps this key distinct from extras named by other classes.
     */
    public static final String EXTRA_ILLUSTRATION_URL = ZoomableImageActivity.class.getName() + ".EXTRA_ILLUSTRATION_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityZoomableImageBinding mBinding = ActivityZoomableImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String illustrationUrl = getIntent().getStringExtra(EXTRA_ILLUSTRATION_URL);
        // Without a URL the screen stays open with an empty image.
        if (illustrationUrl == null) return;
        // override asks Glide for a 1600 by 1600 pixel target, so a very large image is decoded at
        // a bounded size rather than at full resolution.
        Glide.with(this).asBitmap().load(illustrationUrl).apply(new RequestOptions().override(1600, 1600))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBinding.ivZoomable.setImageBitmap(resource);
                    }
                });
    }
}
