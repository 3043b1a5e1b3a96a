/*
 * Produces a Pair of tab text colors, selected first and normal second, resolved from color
 * resources with the context from AppContextHolder. As a no-argument Kotlin function it can be
 * passed where a Function0 is expected; the static block creates the single INSTANCE that
 * TabTextStyles wraps in a Lazy.
 */
package app.util2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.ikeyboard.theme.simple.chat.R;

/**
 * Supplies the selected and normal tab text colors.
 */
public final class TabColorProvider extends Lambda implements Function0 {

    public TabColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each invoke resolves the colors afresh; caching is left to the Lazy holding this
        // instance.
        Context context = AppContextHolder.get().getContext();
        return new Pair(
                Integer.valueOf(ContextCompat.getColor(context, R.color.tab_text_selected_color)),
                Integer.valueOf(ContextCompat.getColor(context,R.color.tab_text_normal_color))
        );
    }

    public final static TabColorProvider INSTANCE;

    static {
        INSTANCE = new TabColorProvider();
    }
}
