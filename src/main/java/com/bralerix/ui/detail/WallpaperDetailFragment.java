/*
 * Lets the user apply a wallpaper image through a wallpaper, lockscreen or both option, with an ad
 * shown in the ad frame. initViews makes the option views visible and collects them in
 * hiddenViews. A click maps to a target code, and showWallpaper hides the options, shows a spinner
 * and resolves the image. An image url from the wallpaper argument is loaded as a bitmap through
 * Glide, a wallpaper without a url goes to SetAsWallpaperTask in a coroutine, and a missing
 * argument falls back to a bundled resource. Both bitmap paths end in SetWallpaperTask on a
 * background executor with the same target.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import agent.util.AgentHelper;

import ads.SetWallpaperAdPlacements;

import com.applovin.exoplayer2.b.SetWallpaperTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bralerix.data.model.wallpaper.Wallpaper;

import app.binding.SetAsWallpaperBinding;

import app.dispatch.DispatchRunnable;

import base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.detail.SetAsWallpaperTask;

public final class WallpaperDetailFragment extends BaseBindingFragment implements View.OnClickListener {
    public static final Companion companion = new Companion();
    /**
     * Holds the option views shown by initViews; showWallpaper makes them invisible, and invisible
     * views take no clicks, so no second option can be picked while one is being applied.
     */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    /**
     * Set only when the host context implements ImageCallback; otherwise it stays null.
     */
    public ImageCallback listener;

    public static final class Companion {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return SetAsWallpaperBinding.inflate(inflater, container);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImageCallback) {
            this.listener = (ImageCallback) context;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new DispatchRunnable(this, view, 5));
    }

    @Override
    public final void bindListeners() {
        ((SetAsWallpaperBinding) binding).setAsWallpaperText.setOnClickListener(this);
        ((SetAsWallpaperBinding) binding).setAsLockscreenText.setOnClickListener(this);
        ((SetAsWallpaperBinding) binding).setAsBothText.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        SetWallpaperAdPlacements.setWallpaperAdUnit.showInto(((SetAsWallpaperBinding) binding).adFrame, requireActivity());
        // Separate home and lock screen targets exist only from API 24 on.
        if (Build.VERSION.SDK_INT >= 24) {
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsWallpaperText);
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsLockscreenDivider);
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsLockscreenText);
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsBothDivider);
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsBothText);
        } else {
            this.hiddenViews.add(((SetAsWallpaperBinding) binding).setAsWallpaperText);
        }
        // On API 23 and below only the wallpaper option is collected and made visible here.
        Iterator it = this.hiddenViews.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // Maps the tapped view to a target: 1 for the wallpaper option, 2 for lockscreen, null for
        // both. Below API 24 the first two skip their return and fall through, so on API 23 a tap
        // on the wallpaper option calls showWallpaper(null); any other view returns without
        // action.
        if (Intrinsics.areEqual(v, ((SetAsWallpaperBinding) binding).setAsWallpaperText)) {
            if (Build.VERSION.SDK_INT >= 24) {
                showWallpaper(1);
                return;
            }
        } else if (Intrinsics.areEqual(v, ((SetAsWallpaperBinding) binding).setAsLockscreenText)) {
            if (Build.VERSION.SDK_INT >= 24) {
                showWallpaper(2);
                return;
            }
        } else if (!Intrinsics.areEqual(v, ((SetAsWallpaperBinding) binding).setAsBothText)) {
            return;
        }
        showWallpaper((Integer) null);
    }

    public final void showWallpaper(Integer target) {
        Iterator it = this.hiddenViews.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(View.INVISIBLE);
        }
        ((SetAsWallpaperBinding) binding).progressBar.setVisibility(View.VISIBLE);
        // isUrlEmpty stays true unless the url is non-null and non-empty, so an empty url takes
        // the coroutine branch instead of Glide.
        boolean isUrlEmpty = true;
        Bundle arguments = getArguments();
        Wallpaper wallpaper = arguments != null ? (Wallpaper) arguments.getParcelable("wallpaper") : null;
        if (wallpaper != null) {
            String imageUrl = wallpaper.getContent().getImageUrl();
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                isUrlEmpty = false;
            }
            if (!isUrlEmpty) {
                loadImage(wallpaper.getContent().getImageUrl(), target);
            } else {
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SetAsWallpaperTask(wallpaper, this, target).run((kotlin.coroutines.Continuation) cont));
            }
        } else {
            // Without a wallpaper argument the bundled default image is used.
            Resources resources = getResources();
            Resources lookupResources = getResources();
            // The resource id comes from AgentHelper.getWallpaperResId and is decoded here on the
            // calling thread; only the task goes to a new single-thread executor.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, AgentHelper.getWallpaperResId(lookupResources));
            Executors.newSingleThreadExecutor().submit(new SetWallpaperTask(this, bitmap, target, 1));
        }
    }

    public final void loadImage(String url, Integer target) {
        // Glide decodes the url as a Bitmap and delivers it to the target below on the main
        // thread.
        RequestBuilder request = Glide.with(this).asBitmap().load(url);
        request.into(new com.bumptech.glide.request.target.CustomTarget() {
            @Override
            public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // The result can arrive after the fragment is detached; it is then dropped rather
                // than handed on.
                if (WallpaperDetailFragment.this.isAdded()) {
                    Executors.newSingleThreadExecutor().submit(new SetWallpaperTask(WallpaperDetailFragment.this, bitmap, target, 1));
                }
            }

            // The target keeps no reference to the bitmap, so there is nothing to release when
            // Glide clears the load.
            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Implemented by a host context so that onAttach can store it as listener.
     */
    public interface ImageCallback {
        void onResult(Integer num);
    }
}
