package com.kk.wallpaper.pack;

import android.net.Uri;

import com.kk.parallax3d.model.Parallax;
import com.tallatro.jbox2d.BoxElements;

/**
 * What a wallpaper preview shows, with its files already local: an image (static wallpapers
 * only), a video, parallax layers or gravity elements.
 */
public final class WallpaperContent {
    private final Uri imageUri;
    private final Uri videoUri;
    private final Parallax parallax;
    private final BoxElements boxElements;

    public WallpaperContent(Uri imageUri, Uri videoUri, Parallax parallax, BoxElements boxElements) {
        this.imageUri = imageUri;
        this.videoUri = videoUri;
        this.parallax = parallax;
        this.boxElements = boxElements;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public Parallax getParallax() {
        return parallax;
    }

    public BoxElements getBoxElements() {
        return boxElements;
    }
}
