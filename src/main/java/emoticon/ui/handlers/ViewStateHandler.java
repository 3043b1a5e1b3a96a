/*
 * Maps a DownloadState to which controls the activity shows. DOWNLOAD shows the download button,
 * DOWNLOADING the progress layout, and ADD the retry button. ADDED sets the downloaded flag and
 * hides the actions, the preview image and the content text. Each of the four branches sets the
 * visibility of the download button, the retry button and the progress layout explicitly, so the
 * result does not depend on the state shown before. Null or any other constant changes nothing.
 */
package emoticon.ui.handlers;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import emoticon.DownloadState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ViewStateHandler extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        DownloadState downloadState = (DownloadState) obj;
        // The enum is first mapped to a local code, 1 to 4, or -1 for null or any other constant,
        // and the if chain below then dispatches on that code. The switch matches constants by
        // name, so reordering the enum does not change the mapping.
        int ordinal;
        if (downloadState == null) {
            ordinal = -1;
        } else {
            switch (downloadState) {
                case DOWNLOAD:
                    ordinal = 1;
                    break;
                case DOWNLOADING:
                    ordinal = 2;
                    break;
                case ADD:
                    ordinal = 3;
                    break;
                case ADDED:
                    ordinal = 4;
                    break;
                default:
                    ordinal = -1;
                    break;
            }
        }
        // The branches are nested: code 2 is tested first, 4 is innermost, 3 is the inner else and
        // 1 is the outer else. The code -1 passes every test without a match and leaves all views
        // untouched.
        if (ordinal != 1) {
            if (ordinal == 2) {
                EmoticonContentActivity.getBinding(activity).progressLayout.setVisibility(View.VISIBLE);
                EmoticonContentActivity.getBinding(activity).retryButton.setVisibility(View.GONE);
                EmoticonContentActivity.getBinding(activity).downloadButton.setVisibility(View.GONE);
                // The three branches other than ADDED all set downloaded to false, so the binding
                // flag is true only while ADDED is shown.
                EmoticonContentActivity.getBinding(activity).setDownloaded(false);
            } else if (ordinal != 3) {
                if (ordinal == 4) {
                    EmoticonContentActivity.getBinding(activity).setDownloaded(true);
                    EmoticonContentActivity.getBinding(activity).retryButton.setVisibility(View.GONE);
                    EmoticonContentActivity.getBinding(activity).progressLayout.setVisibility(View.GONE);
                    EmoticonContentActivity.getBinding(activity).downloadButton.setVisibility(View.GONE);
                    EmoticonContentActivity.getBinding(activity).actionLayout.setVisibility(View.GONE);
                    // ADDED also gives the list a bordered background.
                    EmoticonContentActivity.getBinding(activity).emoticonList.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
                    // The preview and the text become INVISIBLE, not GONE, so they keep their
                    // space in the layout. None of the other branches here makes them visible
                    // again.
                    EmoticonContentActivity.getBinding(activity).previewImage.setVisibility(View.INVISIBLE);
                    EmoticonContentActivity.getBinding(activity).contentText.setVisibility(View.INVISIBLE);
                }
            } else {
                EmoticonContentActivity.getBinding(activity).retryButton.setVisibility(View.VISIBLE);
                EmoticonContentActivity.getBinding(activity).downloadButton.setVisibility(View.GONE);
                EmoticonContentActivity.getBinding(activity).progressLayout.setVisibility(View.GONE);
                EmoticonContentActivity.getBinding(activity).setDownloaded(false);
            }
        } else {
            EmoticonContentActivity.getBinding(activity).downloadButton.setVisibility(View.VISIBLE);
            EmoticonContentActivity.getBinding(activity).retryButton.setVisibility(View.GONE);
            EmoticonContentActivity.getBinding(activity).progressLayout.setVisibility(View.GONE);
            EmoticonContentActivity.getBinding(activity).setDownloaded(false);
        }
        return Unit.INSTANCE;
    }

    public ViewStateHandler(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
