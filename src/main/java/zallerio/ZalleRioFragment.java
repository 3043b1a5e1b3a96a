/*
 * Fills the shared download list page with fonts. loadItems reads the saved fonts from
 * ZalleRioManager, each row's title is the font's preview text, and deleting a row removes that
 * font through the same manager. getPageName returns the page's fixed name.
 */
package zallerio;

import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.List;

import app.sticker.DownloadListPageFragment;
import app.zallerio.binding.ZalleRioManager;

/** The cool font page of my downloads: my fonts; Edit deletes one. */
public class ZalleRioFragment extends DownloadListPageFragment<ZalleRioResouce> {

    @Override
    protected List<ZalleRioResouce> loadItems() {
        return ZalleRioManager.getInstance().getMyFonts();
    }

    @Override
    protected String titleOf(ZalleRioResouce font) {
        return font.getPreview();
    }

    @Override
    protected void delete(ZalleRioResouce font) {
        ZalleRioManager.getInstance().removeFont(font);
    }

    @Override
    public String getPageName() {
        return "download_zallerio";
    }
}
