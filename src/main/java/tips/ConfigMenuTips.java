package tips;

import android.view.View;

import tiphost.TipHost;

/**
 * Tips of the keyboard menu board. The menu has no tips to show of its own, so this only keeps
 * the view it is attached to.
 */
public final class ConfigMenuTips implements TipHost.Tip {
    public View host;

    @Override
    public void attach(View host) {
        this.host = host;
    }

    @Override
    public void detach() {
        host = null;
    }
}
