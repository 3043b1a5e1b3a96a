/*
 * Acts only for kind 3. Both paths come from manager.getEffectFile with the item's id, so id 12
 * gives "12.zip" and folder "12". Any exception is logged, and then the callback is not called.
 */
package com.applovin.exoplayer2.h;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonEffectItem;

import java.io.File;

import app.util2.ZipExtractor;
import theme.button.ButtonEffectManager;
import util.FileUtils;

/**
 * Worker task of ButtonEffectManager (kind 3): unpacks a downloaded effect, &lt;id&gt;.zip, into its
 * folder &lt;id&gt;, deletes the archive and tells the callback. A failed unpack tells no one.
 */
public final class EffectUnzipTask implements Runnable {
    private final ButtonEffectManager manager;
    private final ButtonEffectItem item;
    private final ButtonEffectManager.EffectCallback callback;
    private final int kind;

    public EffectUnzipTask(ButtonEffectManager manager, ButtonEffectItem item, ButtonEffectManager.EffectCallback callback, int kind) {
        this.manager = manager;
        this.item = item;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        File zip = manager.getEffectFile(item.getId() + ".zip");
        File out = manager.getEffectFile(String.valueOf(item.getId()));
        try {
            // An old folder is deleted first so files from an earlier unpack don't mix with the
            // new ones.
            if (out.exists()) {
                FileUtils.delete(out);
            }
            out.mkdirs();
            ZipExtractor.unzip(zip, out.getAbsolutePath());
            // The archive is deleted only after a successful unzip, so a failed unzip leaves it in
            // place.
            zip.delete();
            callback.onReady(item);
        } catch (Exception e) {
            Log.e("ButtonEffectManager", "unzip fail", e);
        }
    }
}
