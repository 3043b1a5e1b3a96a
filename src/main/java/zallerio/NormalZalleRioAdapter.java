/*
 * Font adapter for the user's own fonts, tagged "nomal", that logs its add action and each font
 * applied under the kb_cool_font event category.
 */
package zallerio;


import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.event.app.EventLogger;
import com.bralerix.menu.model.Item;

import java.util.List;

import app.context.AppContextHolder;

import fontadapter.FontAdapter;

public final class NormalZalleRioAdapter extends FontAdapter {

    public NormalZalleRioAdapter(List<Item> items) {
        // The tag "nomal" is kept as spelled because the "my fonts" action items in
        // ZalleRioPageView carry the same string.
        super(items, "nomal");
    }

    @Override
    public void logActionEvent() {
        EventLogger.log("kb_cool_font", "my_add", "event", null);
    }

    @Override
    public void logItemClick(ZalleRioResouce resouce) {
        // A null resource is ignored, so neither the selection notice nor the event is sent.
        if (resouce == null) {
            return;
        }
        String eventTag = EventLogger.TAG;
        EventLogger.EventParams data = new EventLogger.EventParams();
        // The preview text is sent as the font's name, and AppContextHolder is told of the
        // selection before my_apply is logged.
        data.put("name", resouce.getPreview());
        AppContextHolder.getInstance().onFontSelected();
        EventLogger.logEvent("kb_cool_font", "my_apply", "event", data);
    }
}
