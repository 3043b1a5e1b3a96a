/*
 * Kotlin callback that switches the sticker content screen between load states by toggling the
 * loading, empty, error and content views in its binding. The state is matched by its enum
 * ordinal, so reordering the LoadState constants changes which branch runs.
 */
package app.ui.listeners;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.Sticker2ContentActivity;

import sticker2.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateViewStateAction extends Lambda<Unit> implements Function1<LoadState, Unit> {

    public UpdateViewStateAction(Sticker2ContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(LoadState state) {
        // A null state maps to -1, matches no case and leaves every view unchanged.
        switch (state == null ? -1 : state.ordinal()) {
            // Ordinal 1 shows only the loading view and marks the content as not loaded.
            case 1:
                (Sticker2ContentActivity.getBinding(this.activity)).loadingView.setVisibility(View.VISIBLE);
                (Sticker2ContentActivity.getBinding(this.activity)).emptyView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).errorView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).setContentLoaded(false);
                break;
            // Ordinal 2 shows only the empty view and marks the content as not loaded.
            case 2:
                (Sticker2ContentActivity.getBinding(this.activity)).emptyView.setVisibility(View.VISIBLE);
                (Sticker2ContentActivity.getBinding(this.activity)).loadingView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).errorView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).setContentLoaded(false);
                break;
            // Ordinal 3 marks the content loaded and hides the empty, loading and hint views. It
            // gives the content layout a gray bordered background and makes the title and subtitle
            // invisible while keeping their space. The error view is left as it was.
            case 3:
                (Sticker2ContentActivity.getBinding(this.activity)).setContentLoaded(true);
                (Sticker2ContentActivity.getBinding(this.activity)).emptyView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).loadingView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).hintView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).contentLayout.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
                (Sticker2ContentActivity.getBinding(this.activity)).titleView.setVisibility(View.INVISIBLE);
                (Sticker2ContentActivity.getBinding(this.activity)).subtitleView.setVisibility(View.INVISIBLE);
                break;
            // Ordinal 0 shows only the error view; as the last case it needs no break.
            case 0:
                (Sticker2ContentActivity.getBinding(this.activity)).errorView.setVisibility(View.VISIBLE);
                (Sticker2ContentActivity.getBinding(this.activity)).loadingView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).emptyView.setVisibility(View.GONE);
                (Sticker2ContentActivity.getBinding(this.activity)).setContentLoaded(false);
        }

        return Unit.INSTANCE;
    }

    public final Sticker2ContentActivity activity;
}
