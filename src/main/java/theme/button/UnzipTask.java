/*
 * Runs on ButtonManager's executor to extract a downloaded button package from
 * <buttonDir>/<id>.zip into <buttonDir>/<id>, remove the archive and then notify the
 * UnzipCallback.
 */
package theme.button;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonItem;

import java.io.File;

import app.util2.ZipExtractor;

import util.FileUtils;

public final class UnzipTask implements Runnable {

    public final ButtonManager manager;
    public final ButtonItem item;
    public final ButtonManager.UnzipCallback callback;

    public UnzipTask(ButtonManager manager, ButtonItem item, ButtonManager.UnzipCallback callback) {
        this.manager = manager;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            final File parent = new File(manager.getButtonDir(), item.getId() + ".zip");
            final File in = parent.getParentFile();
            final File out = new File(in, item.getId());

            // Clearing any earlier folder keeps files from an older package out of the new
            // extraction. For id "7", dir/7 is removed and recreated before dir/7.zip is unpacked.
            if (out.exists()) {
                FileUtils.delete(out);
            }
            out.mkdir();
            ZipExtractor.unzip(parent, out.getAbsolutePath());
            if (parent.exists()) {
                FileUtils.delete(parent);
            }

            callback.onUnzipped(item);
        } catch (Exception e) {
            Log.e("ButtonManager", "unzip fail");
        }
    }
}
