/*
 * Gets the AssetManager from the View that hosts a Lottie drawable. When the callback isn't a
 * View, it logs a warning and assetManager stays null, so callers must handle null. The font
 * extension defaults to ".ttf", and the lookup maps start empty.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import logging.Logger;

public final class FontAssetManager {

    public final AssetManager assetManager;
    public String extension = ".ttf";

    public FontAssetManager(Drawable.Callback callback) {
        final AssetManager tempAssetManager;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            tempAssetManager = null;
        } else {
            tempAssetManager = ((View) callback).getContext().getAssets();
        }

        assetManager = tempAssetManager;
    }

    /**
     * Initializers declared after the constructor still run before its body.
     */
    public final MutablePair<String> tempPair = new MutablePair<String>();
    public final HashMap fontMap = new HashMap();
    public final HashMap fontFamilyMap = new HashMap();
}
