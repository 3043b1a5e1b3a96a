package tips;

import android.view.View;

import tiphost.TipHost;

/**
 * Keeps a board laid out to the keyboard's current size: refresh lays the board out again, reset
 * drops the size it was last laid out at (after an ad changed the space it takes).
 */
public final class KeyboardSizeTip implements TipHost.Tip {
    public View host;
    /** The host height at the last refresh, 0 after reset. */
    public int lastHeight;

    @Override
    public void attach(View host) {
        this.host = host;
    }

    @Override
    public void detach() {
        host = null;
    }

    public void reset() {
        lastHeight = 0;
    }

    public void refresh() {
        if (host != null && host.getHeight() != lastHeight) {
            lastHeight = host.getHeight();
            host.requestLayout();
        }
    }
}
