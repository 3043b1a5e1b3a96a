/*
 * Posted to the icon view when the ripple ends; it reads the popup through the holder's outer
 * references at run time, so it dismisses whatever popup the effect then holds.
 */
package themeicon;

import android.widget.PopupWindow;

// Dismisses the effect popup if it is still showing.
public final class PopupDismisser implements Runnable {
    public final ThemeIconEffect.EffectShowTask.EffectHolder owner;
    @Override
    public final void run() {
        PopupWindow popup = owner.showTask.effect.popup;
        if (popup != null && popup.isShowing()) {
            owner.showTask.effect.popup.dismiss();
        }
    }

    public PopupDismisser(ThemeIconEffect.EffectShowTask.EffectHolder owner) {
        this.owner = owner;
    }
}
