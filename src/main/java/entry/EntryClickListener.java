package entry;

import android.view.View;

import wallpaper.list.WallpaperHomeFragment;

/**
 * Partner entry icon click: kind 2 is the wallpaper home tab's icon, which opens the partner page
 * that the home tab's partner entry names.
 */
public final class EntryClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public EntryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            WallpaperHomeFragment fragment = (WallpaperHomeFragment) target;
            fragment.getPartnerViewModel().openLink(fragment.requireActivity());
        }
    }
}
