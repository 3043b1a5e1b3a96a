/*
 * Holds shared tab text styling: a size pair of 14 for both states and a color pair computed once,
 * on first use, from TabColorProvider. createTabView inflates a text-only tab view, and
 * setTabContent installs it as a tab's custom view and attaches the click listener to the tab's
 * own view.
 */
package app.util2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.facebook.appevents.AppHelpers;
import com.ikeyboard.theme.simple.chat.R;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TabTextStyles {

    public static final Pair<Float, Float> textSizePair = new Pair(14.0F, 14.0F);
    public static final Lazy textColorsLazy;

    static {
        // Kept as a kotlin Lazy so the colors are resolved on the first getTextColorPair call
        // instead of at class load.
        textColorsLazy = (Lazy) AppHelpers.lazy(TabColorProvider.INSTANCE);
    }

    public static final Pair<Integer, Integer> getTextColorPair() {
        return (Pair)textColorsLazy.getValue();
    }

    public static View createTabView(Context context, CharSequence tabName) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the root
        // must be an AppCompatTextView or the cast below fails.
        View itmeView = LayoutInflater.from(context).inflate(R.layout.layout_tab_text_view, null, false);
        Objects.requireNonNull(itmeView, "rootView");
        AppCompatTextView textView = (AppCompatTextView) itmeView;
        textView.setText(tabName);
        return textView;
    }

    public static final void setTabContent(Context context, TabLayout.Tab tab,CharSequence content, View.OnClickListener onClick) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        tab.setCustomView(TabTextStyles.createTabView(context,content));
        View tabView = tab.view;
        // When the tab has no view, the custom view is still set but no click listener is
        // attached.
        if (tabView != null) {
            tabView.setOnClickListener(onClick);
        }

    }
}
