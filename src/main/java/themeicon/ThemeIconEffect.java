/*
 * Shows a short ripple animation in a popup over the keyboard's theme icon. A delayed post of
 * showRunnable runs EffectShowTask, which builds the popup and starts the ripple only if the icon
 * is attached, the keyboard is shown, no input state is active and no other keyboard popup is up;
 * EffectHolder posts a PopupDismisser when the ripple ends. hide cancels a pending show and
 * dismisses a showing popup; each show replaces the shared popup field.
 */
package themeicon;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.context.AppContextHolder;

import app.util.BoardManager;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.RippleView;

import effects.EntryEffect;

import input.InputState;

import popup.KeyboardPopManager;

import theme.ThemeManager;

import config.AppConfig;
import app.common.ErrorReporter;

public final class ThemeIconEffect extends EntryEffect {
    public ThemeIconEntry entry;
    public PopupWindow popup;
    public ImageView iconView;
    /**
     * One instance per effect, so removeCallbacks in hide cancels the same runnable that was
     * posted.
     */
    public Runnable showRunnable = new EffectShowTask();

    public final class EffectShowTask implements Runnable {
        // Outer reference, read by PopupDismisser.
        public final ThemeIconEffect effect = ThemeIconEffect.this;

        @Override
        public final void run() {
            // A null window token means the icon is not attached to a window, and showAsDropDown
            // needs an attached anchor.
            if (iconView != null && iconView.getWindowToken() != null && BoardManager.isKeyboardShown()) {
                LatinIME ime = LatinIME.instance;
                InputState state;
                boolean busy;
                // Composing, suggesting, correcting or handwriting each count as busy, so the
                // effect does not cover active input; a missing IME or input state counts as idle.
                if (ime != null && (state = ime.inputState) != null && (state.isActive(state.stateComposing) || state.isActive(state.stateSuggesting) || state.isActive(state.stateCorrecting) || state.isActive(state.stateHandwriting))) {
                    busy = true;
                } else {
                    busy = false;
                }

                if (!busy && !AppConfig.blocked && !KeyboardPopManager.getInstance().isShowing()) {
                    // The popup is a square 1.5 times the suggestion strip height; a 40 px strip
                    // gives 60 px.
                    int size = (int) (AppContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height) * 1.5F);
                    int color = ThemeManager.ThemeManagerHolder.INSTANCE.getInt("colorTypedWord", 0);
                    View content = LayoutInflater.from(iconView.getContext()).inflate(R.layout.theme_icon_animate_effect, null);
                    RippleView rippleView = (RippleView) content.findViewById(R.id.background);
                    ((ImageView) content.findViewById(com.applovin.sdk.R.id.image)).setImageDrawable(ThemeIconEntry.iconDrawable);
                    content.setOnClickListener(entry.new ThemeIconClickListener());
                    popup = new PopupWindow(content, size, size);
                    popup.setBackgroundDrawable(new ColorDrawable(0));

                    try {
                        PopupWindow window = popup;
                        View anchor = iconView;
                        int width = anchor.getWidth();
                        int height = iconView.getHeight();
                        // The offsets center the popup on the icon: a 100 x 40 icon and 60 px
                        // popup give x (100-60)/2 = 20 and y (-40-60)/2 = -50, so the popup spans
                        // 10 px above to 50 px below the icon's top.
                        window.showAsDropDown(anchor, (width - size) / 2, (-height - size) / 2);
                        RippleView.Builder rippleBuilder = rippleView.getBuilder();
                        rippleBuilder.durationMillis = 200;
                        rippleBuilder.delayMillis = 0;
                        rippleBuilder.ringCount = 4;
                        rippleBuilder.strokeWidth = 2;
                        // Half the popup size, so the rings reach the popup's edge.
                        rippleBuilder.radius = size / 2;
                        rippleBuilder.borderColor = color;
                        rippleBuilder.listener = new EffectHolder();
                        rippleBuilder.start();
                    } catch (Exception e) {
                        ErrorReporter.report(e, 1);
                    }
                }
            }

        }

        public final class EffectHolder implements RippleView.Listener {
            // Outer reference, read by PopupDismisser.
            public final EffectShowTask showTask = EffectShowTask.this;

            @Override
            public void onRippleEnd() {
                iconView.post(new PopupDismisser(this));
            }
        }
    }

    public final void hide() {
        if (iconView == null) {
            return;
        }
        // The pending show is removed first so a delayed run cannot reopen the popup after this
        // hide.
        iconView.removeCallbacks(showRunnable);

        try {
            if (popup != null && popup.isShowing()) {
                popup.getContentView().clearAnimation();
                popup.dismiss();
            }

        } catch (Exception e) {
            ErrorReporter.report(e, 1);
        }
    }

    public ThemeIconEffect(ThemeIconEntry entry) {
        super(entry);
        this.entry = entry;
        iconView = entry.iconView;
    }
}
