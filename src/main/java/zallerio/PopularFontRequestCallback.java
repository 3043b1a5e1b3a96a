/*
 * Fills the popular-fonts row of ZalleRioPageView when the cool-font request returns. Fonts whose
 * preview already appears among the user's own fonts are dropped. The rest are appended to the
 * popular adapter's item list up to a cap, and then the adapter is refreshed. A failed request
 * shows a network error message instead.
 */
package zallerio;

import android.text.TextUtils;

import app.zallerio.binding.ZalleRioManager;
import app.util.BoardManager;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;
import java.util.ListIterator;

import app.network.HttpResponse;

public final class PopularFontRequestCallback extends RequestManager.RequestCallback<ResultData<ZalleRioEntity>> {

    public final ZalleRioPageView owner;

    public PopularFontRequestCallback(ZalleRioPageView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResponse resp, ResultData<ZalleRioEntity> result) {
        ZalleRioEntity entity = result.data;
        if (entity == null) {
            return;
        }
        List<ZalleRioResouce> fonts = entity.getList();
        // Nothing changes when the view has no popular adapter yet or the server sent no fonts.
        if (owner.popularAdapter == null || fonts == null || fonts.isEmpty()) {
            return;
        }
        List<Item> items = owner.popularAdapter.items;
        List<ZalleRioResouce> list = ZalleRioManager.getInstance().getMyFonts();
        // Removing through the iterator avoids a ConcurrentModificationException; fonts with an
        // empty preview are never compared and so are kept.
        ListIterator<ZalleRioResouce> it = fonts.listIterator();
        while (it.hasNext()) {
            ZalleRioResouce remoteFont = it.next();
            if (!TextUtils.isEmpty(remoteFont.mPreview)) {
                for (ZalleRioResouce localFont : list) {
                    if (remoteFont.mPreview.equals(localFont.mPreview)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        for (ZalleRioResouce resource : fonts) {
            // When the list holds only the initial action item from ZalleRioPageView, at most 10
            // fonts are added; once it holds 11 items a "more" action is appended, giving 12.
            if (items.size() >= 11) {
                break;
            }
            items.add(new ZalleRioItem(resource));
        }
        if (items.size() >= 11) {
            items.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
        }
        owner.popularAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        BoardManager.showMessage(R.string.connection_error_network);
    }
}
