package testsupport;

import android.content.Context;

import app.data.remote.ContentServerHolder;
import com.bralerix.service.PackThemeDownloadService;

import java.io.File;

/** The stand-in content server's theme packs, downloaded as the store's details download them. */
public final class ThemePacks {

    private ThemePacks() {
    }

    /** Downloads files/key.zip as the package com.bralerix.theme.key, waits until it is stored and returns that package. */
    public static String download(Context context, String key) throws InterruptedException {
        String packageName = "com.bralerix.theme." + key;
        PackThemeDownloadService.startDownload(context, key, ContentServerHolder.INSTANCE.getServer().getBase() + "/files/" + key + ".zip", packageName);
        File pack = PackThemeDownloadService.getPackFile(context, packageName);
        Waits.waitFor(pack::exists);
        return packageName;
    }
}
