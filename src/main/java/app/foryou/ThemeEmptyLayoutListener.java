/*
 * Connects the fragment's EmptyLayout error view back to the fragment. When the container is
 * ready, it stores the title and button views on ForyouThemeFragment. It also makes the button
 * call resetAndLoad, so a tap retries unless items are already loaded past page 1.
 */
package app.foryou;

import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.EmptyLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeEmptyLayoutListener implements EmptyLayout.LifeCycle {
    public final ForyouThemeFragment fragment;

    @Override
        public final void onContainerReady(View container) {
            Intrinsics.checkNotNullParameter(container, "container");
            ForyouThemeFragment foryouThemeFragment = this.fragment;
            // Stored on the fragment because showErrorState writes its message into emptyTitle.
            foryouThemeFragment.emptyTitle = (TextView) container.findViewById(R.id.empty_title);
            foryouThemeFragment.emptyButton = (TextView) container.findViewById(R.id.empty_btn);
            TextView textView = foryouThemeFragment.emptyButton;
            if (textView != null) {
                textView.setOnClickListener(v -> foryouThemeFragment.resetAndLoad());
            }
        }

    public ThemeEmptyLayoutListener(ForyouThemeFragment foryouThemeFragment) {
        this.fragment = foryouThemeFragment;
    }

    @Override
        public final void onEmptyHidden() {
        }

    @Override
        public final void onEmptyShown() {
        }
}
