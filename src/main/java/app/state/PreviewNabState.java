/*
 * Shared view ad unit; StateMaps pairs its oid with sticker-preview entries.
 */
package app.state;

import ads.ViewAdUnit;

public final class PreviewNabState extends ViewAdUnit {
    public static final PreviewNabState instance = new PreviewNabState();

    public PreviewNabState() {
        super("st_preview_nab");
    }
}
