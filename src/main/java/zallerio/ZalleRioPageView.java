/*
 * Builds the cool-font page with two horizontal lists, one of popular fonts and one of the user's
 * own fonts. The own-font row is filled at once from ZalleRioManager. The popular row starts with
 * only an action item and is filled later by PopularFontRequestCallback, which holds this view and
 * writes into popularAdapter's items. Titles are recolored only under the theme styled "Wind".
 */
package zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zallerio.binding.ZalleRioManager;

import theme.ThemeManager;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import page.BasePageView;

public final class ZalleRioPageView extends BasePageView {

    public Context context;
    public RecyclerView popularList;
    public RecyclerView myFontList;
    public PopularZalleRioAdapter popularAdapter;

    @Override
    public View createView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        popularList = view.findViewById(R.id.rvPopular);
        myFontList = view.findViewById(R.id.rvMyZalleRio);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        if ("Wind".equals(themeManager.currentTheme.styleName)) {
            TextView tvPopular = view.findViewById(R.id.tvPopular);
            TextView tvMyZalleRio = view.findViewById(R.id.tvMyZalleRio);
            // The theme's colorSuggested value is used for both titles, with 0 as the fallback
            // color.
            int color = themeManager.getColor("colorSuggested", 0);
            tvPopular.setTextColor(color);
            tvMyZalleRio.setTextColor(color);
        }

        // These locals shadow the RecyclerView fields of the same names, so the fields are reached
        // through this.
        List<Item> popularList = new ArrayList<>();
        popularList.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        // popularAdapter is assigned before the request is enqueued because the callback returns
        // early while it is null.
        popularAdapter = new PopularZalleRioAdapter(popularList);
        this.popularList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.popularList.setAdapter(popularAdapter);

        List<Item> myFontList = new ArrayList<>();
        myFontList.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // The font returned by this lookup, if any, sits right after the add action and ahead of
        // the saved fonts.
        ZalleRioResouce origFont = ZalleRioManager.getInstance().findFont("");
        if (origFont != null) {
            myFontList.add(new ZalleRioItem(origFont));
        }
        List<ZalleRioResouce> fontList = ZalleRioManager.getInstance().getMyFonts();
        for (ZalleRioResouce font : fontList) {
            // The cap counts the add action too: the add action, the looked-up font and 9 saved
            // fonts make 11, the loop stops, and a "more" action is appended for 12 items.
            if (myFontList.size() >= 11) {
                break;
            }
            myFontList.add(new ZalleRioItem(font));
        }
        if (myFontList.size() >= 11) {
            myFontList.add(
                    new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal")
            );
        }
        NormalZalleRioAdapter myFontAdapter = new NormalZalleRioAdapter(myFontList);
        this.myFontList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.myFontList.setAdapter(myFontAdapter);
        // request
        RequestManager.getInstance().getFunctionApi().getCoolFonts("1").enqueue(new PopularFontRequestCallback(this));
        // A clickable root consumes touches that land outside the lists instead of passing them to
        // views beneath.
        view.setClickable(true);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return view;
    }

}
