/*
 * Adapts BoxRendererView to the Background interface, taking box elements as its data and
 * destroying its renderer on release.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.BoxRendererView;

import engine.Renderer;

import background.Background;

public final class GravityBackgroundView extends BoxRendererView implements Background<BoxElements> {
    public GravityBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(@Nullable BoxElements boxElements) {
        // A null argument is ignored and leaves any elements already set in place.
        if (boxElements != null) setBoxElements(boxElements);
    }

    @Override
    public void release() {
        reset();
        Renderer renderer = getRenderer();
        // The renderer may be absent, in which case only reset runs.
        if (renderer != null) {
            renderer.destroy();
        }
    }
}
