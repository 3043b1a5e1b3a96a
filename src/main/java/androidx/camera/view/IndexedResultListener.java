package androidx.camera.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Fragment-result listeners of the app, told apart by kind. Kind 9: a "request_code_download"
 * result on a theme detail page starts the theme download.
 */
public final class IndexedResultListener implements FragmentResultListener {
    private final Object target;
    private final int kind;

    public IndexedResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 9) {
            ((ThemeDetailActivity) target).startDownload();
        }
    }
}
