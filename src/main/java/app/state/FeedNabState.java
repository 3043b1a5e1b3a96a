/*
 * Shared view ad unit; StateMaps pairs its oid with sticker-feed entries.
 */
package app.state;

import ads.ViewAdUnit;

public final class FeedNabState extends ViewAdUnit {
    public static final FeedNabState instance = new FeedNabState();

    public FeedNabState() {
        super("st_feed_nab");
    }
}
