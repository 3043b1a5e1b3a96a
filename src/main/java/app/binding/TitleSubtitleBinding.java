/*
 * Binds a LinearLayout root to its title and subtitle text views, so both can be set from one
 * object; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * subtitleText comes before titleText. Both are AppCompatTextView, so a swapped call still
     * compiles.
     */
    public TitleSubtitleBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
