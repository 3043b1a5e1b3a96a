/*
 * Font adapter for the popular row; its item clicks and its more action are logged under the
 * kb_cool_font event category.
 */
package zallerio;


import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.event.app.EventLogger;
import com.bralerix.menu.model.Item;

import java.util.List;

import app.context.AppContextHolder;

import fontadapter.FontAdapter;

public final class PopularZalleRioAdapter extends FontAdapter {
    // população - 人气
    public PopularZalleRioAdapter(List<Item> items) {
        // The "popular" tag matches the one on the popular action items built in ZalleRioPageView.
        super(items, "popular");
    }

    @Override
    public void logItemClick(ZalleRioResouce resouce) {
        if (resouce == null) {
            return;
        }
        String eventTag = EventLogger.TAG;
        // Each click records the font's preview as name and its VIP status as "1" or "0", tells
        // AppContextHolder of the selection, then logs recom_click; a null resource is ignored.
        EventLogger.EventParams data = new EventLogger.EventParams();
        data.put("name", resouce.getPreview());
        data.put("vip", resouce.isVip() ? "1" : "0");
        AppContextHolder.getInstance().onFontSelected();
        EventLogger.logEvent("kb_cool_font", "recom_click", "event", data);
    }

    @Override
    public void logActionEvent() {
        EventLogger.log("kb_cool_font", "recom_more", "event", null);
    }
}
