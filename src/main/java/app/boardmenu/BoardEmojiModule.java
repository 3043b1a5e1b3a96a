package app.boardmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.KikaRecyclerView;
import com.bralerix.model.Sticker2.StickerGroup;

import java.util.ArrayList;
import java.util.List;

import app.manager.StickerManager;
import app.util.DisplayUtils;
import category.BaseFunCategory;
import category.EmojiIconCategory;
import category.ManageCategory;
import category.StickerCategory;
import funlist.FunSpanSizeLookup;
import module.NewIntentModuleBase;
import sylatec.FunItemAdapter;

/**
 * The emoji and sticker board (BOARD_EMOJI), the keyboard's fun panel: a strip of categories (the
 * emoji groups, each sticker pack added to the keyboard, and manage) over the content grid of the
 * selected one. A sticker pack's content is its stickers; the emoji data belongs to the keyboard
 * engine, which the first commit does not hold, so the emoji groups show no content. Opened from
 * the sticker entry ("source" toolbar_sticker), it starts on the first sticker pack.
 */
public final class BoardEmojiModule extends NewIntentModuleBase {
    /** The emoji groups of EmojiIconCategory's icons: recent, then the eight emoji kinds. */
    private static final int EMOJI_GROUPS = 9;
    private static final int COLUMNS = 4;

    public LinearLayout strip;
    public KikaRecyclerView content;
    public final FunItemAdapter adapter = new FunItemAdapter();
    public final List<FunCategoryModel> categories = new ArrayList<>();
    public final List<StickerGroup> stickerGroups = new ArrayList<>();
    public int selected;
    public String source;

    @Override
    public void init(Intent intent) {
        onNewIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        source = intent != null ? intent.getStringExtra("source") : null;
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        strip = new LinearLayout(context);
        scroll.addView(strip);
        content = new KikaRecyclerView(context);
        content.setAdapter(adapter);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, DisplayUtils.dp(context, 44f)));
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
        return root;
    }

    @Override
    public void show() {
        super.show();
        categories.clear();
        for (int i = 0; i < EMOJI_GROUPS; i++) {
            categories.add(new FunCategoryModel("emoji_" + i, i));
        }
        stickerGroups.clear();
        stickerGroups.addAll(StickerManager.getInstance().getAddedStickers(strip.getContext()));
        for (StickerGroup group : stickerGroups) {
            categories.add(new FunCategoryModel(group.key, group.icon));
        }
        categories.add(new FunCategoryModel("manage", null));
        select("toolbar_sticker".equals(source) && !stickerGroups.isEmpty() ? EMOJI_GROUPS : 0);
    }

    /** Marks the category and fills the content with its items. */
    public void select(int index) {
        selected = index;
        strip.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            FrameLayout cell = new FrameLayout(strip.getContext());
            int position = i;
            cell.setOnClickListener(v -> select(position));
            BaseFunCategory binder = binderFor(i, i == index);
            binder.container = new BaseFunCategory.Container(cell);
            binder.bind(categories.get(i));
            strip.addView(cell, new LinearLayout.LayoutParams(-2, -1));
        }
        adapter.items.clear();
        if (index >= EMOJI_GROUPS && index < EMOJI_GROUPS + stickerGroups.size()) {
            for (String sticker : stickerGroups.get(index - EMOJI_GROUPS).stickers) {
                adapter.items.add(new FunItemModel(sticker, KikaRecyclerView.Adapter.DATA_IMAGE, 1, null));
            }
        }
        GridLayoutManager layout = new GridLayoutManager(strip.getContext(), COLUMNS);
        layout.setSpanSizeLookup(new FunSpanSizeLookup(adapter.items));
        content.setLayoutManager(layout);
        adapter.notifyDataSetChanged();
    }

    private BaseFunCategory binderFor(int index, boolean isSelected) {
        if (index < EMOJI_GROUPS) {
            EmojiIconCategory emoji = new EmojiIconCategory();
            emoji.selected = isSelected;
            emoji.tinted = true;
            return emoji;
        }
        if (index < EMOJI_GROUPS + stickerGroups.size()) {
            StickerCategory sticker = new StickerCategory();
            sticker.showDivider = isSelected;
            return sticker;
        }
        return new ManageCategory(FunModel.FunType.FUN_TYPE_STICKER);
    }
}
