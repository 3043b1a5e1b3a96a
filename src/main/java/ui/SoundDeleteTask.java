/*
 * As a Runnable, it clears the sound's folder given by SoundDownloadManager.directoryOf, then
 * deletes that folder and the zip beside it.
 */
package ui;

import java.io.File;

/** Deletes a downloaded sound's folder and zip. */
public final class SoundDeleteTask implements Runnable {
    private final SoundDownloadManager manager;
    private final String name;

    public SoundDeleteTask(SoundDownloadManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        File directory = SoundDownloadManager.directoryOf(name);
        // listFiles gives null when the folder is missing, and the folder and zip deletes still
        // run then.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        directory.delete();
        new File(directory.getPath() + ".zip").delete();
    }
}
