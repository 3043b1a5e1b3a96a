/*
 * Lists the user's emoticons in a RecyclerView, mixing five built-in drawable entries with stored
 * ones, or shows a single add cell when nothing is listed. The constructor fills items from two
 * title lists in EmoticonStorage. viewMode then decides whether every position is an emoticon row
 * or the lone add entry. In edit mode, each row's delete button updates the stored title lists and
 * drops the row, falling back to the add cell once the list is empty. The add cell opens
 * MainActivity, and a row tap goes to EmoticonClickListener.
 */
package app.emoticon.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.ui.main.MainActivity;

import app.util.DisplayUtils;

import emoticondata.EmoticonStorage;
import emoticondata.RemoveEmoticonTask;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.request.RequestOptions;

import transform.RoundCornerTransformation;

import viewholder.EmoticonViewHolder;

/**
 * 展示已添加表情列表的适配器，支持编辑模式和添加入口。
 */
public final class EmoticonAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Rows shown when viewMode is 1. They are built in the constructor, and within this class they
     * are only removed, by the delete handler.
     */
    public ArrayList<EmoticonEntity> items;
    /**
     * EmoticonClickListener reads this and casts it to EmoticonFragment to reach the hosting
     * activity; when it is null, no click event is reported.
     */
    public EmoticonListener listener;
    /**
     * When true, rows show the delete icon and the add cell ignores taps; nothing in this class
     * changes it.
     */
    public boolean inEditMode;
    // 0: 只有一个添加入口, 1: 有列表
    public int viewMode;

    public EmoticonAdapter(Context context) {
        this.items = new ArrayList<>();
        this.viewMode = 0;
        this.context = context;
        this.items.clear();
        // Titles and names are resolved through the app-wide context rather than the passed one,
        // so the list is still built when the passed context is null.
        final Resources resources = AppContextHolder.getInstance().getContext().getResources();

        // 先按已添加列表加入表情，再补充内置表情
        final ArrayList<String> fileList = EmoticonStorage.getTitleList(false);
        // The delete handler adds a removed built-in's title to this true-flag list in uppercase,
        // and addDefaultItems skips any title found here.
        final ArrayList<String> resList = EmoticonStorage.getTitleList(true);
        boolean handled;
        String resourceName;
        int resourceId;
        if (fileList != null && !fileList.isEmpty()) {
            for (Iterator<String> it = fileList.iterator(); it.hasNext(); ) {
                final String title = it.next();
                handled = false;
                resourceName = null;
                resourceId = 0;
                // A built-in title in the false list is matched against the uppercased resource
                // names and re-created with the resource's own spelling and drawable, unless the
                // true list holds it. The five checks are independent, so if two names uppercase
                // to the same title, the last match wins.
                if (resList == null || !resList.contains(title)) {
                    if (title.equals(resources.getString(R.string.gif_face).toUpperCase())) {
                        resourceName = resources.getString(R.string.gif_face);
                        resourceId = R.drawable.emoticon_face;
                        handled = true;
                    }
                    if (title.equals(resources.getString(R.string.gif_angry).toUpperCase())) {
                        resourceName = resources.getString(R.string.gif_angry);
                        resourceId = R.drawable.emoticon_angry;
                        handled = true;
                    }
                    if (title.equals(resources.getString(R.string.gif_sad).toUpperCase())) {
                        resourceName = resources.getString(R.string.gif_sad);
                        resourceId = R.drawable.emoticon_sad;
                        handled = true;
                    }
                    if (title.equals(resources.getString(R.string.gif_animal).toUpperCase())) {
                        resourceName = resources.getString(R.string.gif_animal);
                        resourceId = R.drawable.emoticon_animal;
                        handled = true;
                    }
                    if (title.equals(resources.getString(R.string.gif_kissing).toUpperCase())) {
                        resourceName = resources.getString(R.string.gif_kissing);
                        resourceId = R.drawable.emoticon_kiss;
                        handled = true;
                    }
                }
                if (handled) {
                    items.add(new EmoticonEntity(resourceName, 1, resourceId));
                }
                // Every title is also looked up as a stored emoticon, so one title can yield both
                // a built-in entry and a stored entry.
                EmoticonEntity entity = EmoticonStorage.getEmoticon(title);
                if (entity != null) {
                    items.add(entity);
                }
            }
        }

        // Passing the false list as the second filter keeps built-ins already added by the loop
        // from appearing twice. For example, with face in the false list and sad in the true list,
        // the loop adds face and addDefaultItems adds angry, animal and kissing.
        if (resList != null && !resList.isEmpty()) {
            addDefaultItems(resources, resList, fileList);
        } else if (fileList != null && !fileList.isEmpty()) {
            // With no true list, built-ins are filtered only by the false list, which also skips
            // those the loop already added.
            addDefaultItems(resources, fileList, null);
        } else {
            // When both lists are null or empty, all five built-ins are shown.
            items.add(new EmoticonEntity(resources.getString(R.string.gif_face), 1, R.drawable.emoticon_face));
            items.add(new EmoticonEntity(resources.getString(R.string.gif_angry), 1, R.drawable.emoticon_angry));
            items.add(new EmoticonEntity(resources.getString(R.string.gif_sad), 1, R.drawable.emoticon_sad));
            items.add(new EmoticonEntity(resources.getString(R.string.gif_animal), 1, R.drawable.emoticon_animal));
            items.add(new EmoticonEntity(resources.getString(R.string.gif_kissing), 1, R.drawable.emoticon_kiss));
        }

        // viewMode stays 0 only when nothing was added, for example when all five built-in titles
        // are in the true list and no stored emoticon is found.
        if (!this.items.isEmpty()) {
            this.viewMode = 1;
        } else {
            this.viewMode = 0;
        }
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EmoticonViewHolder) {
            ArrayList<EmoticonEntity> arrayList = this.items;
            if (arrayList == null || i > arrayList.size()) {
                return;
            }
            EmoticonEntity emoticonEntity = this.items.get(i);
            EmoticonViewHolder holder = (EmoticonViewHolder) viewHolder;
            final EmoticonEntity emoticonInfo = emoticonEntity;
            // 展示表情名称，并根据编辑模式决定是否显示删除按钮
            holder.tvTitle.setText(emoticonInfo.title);
            // The row layout carries an add button that this list never shows.
            holder.btnAdd.setVisibility(View.GONE);
            if (inEditMode) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setImageResource(R.drawable.menu_mine_delete);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            // 支持 resource 内置表情和网络表情两种加载方式
            if (emoticonInfo.isResData) {
                // Built-in entries load their drawable id and other entries load their image URL.
                // Both are center-cropped with 4dp rounded corners and cache only the source data
                // on disk.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(emoticonInfo.resId);
                requestBuilder.apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).transform(new CenterCrop(), new RoundCornerTransformation(DisplayUtils.dpToPx(4.0f)))).into(holder.ivPreview);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(emoticonInfo.imgUrl);
                requestBuilder.apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).transform(new CenterCrop(), new RoundCornerTransformation(DisplayUtils.dpToPx(4.0f)))).into(holder.ivPreview);
            }
            final EmoticonEntity finalEmoticonInfo = emoticonEntity;
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmoticonEntity emoticonInfo2 = finalEmoticonInfo;
                    if (emoticonInfo2 != null) {
                        try {
                            final String str = emoticonInfo2.title;
                            final ArrayList<String> titleList = EmoticonStorage.getTitleList(false);
                            // A removed built-in is recorded in uppercase under the true flag, so
                            // the constructor's default pass skips it next time.
                            if (emoticonInfo2.isResData) {
                                EmoticonStorage.addTitle(str.toUpperCase(), true);
                            }
                            // The false list may hold the title as shown or in uppercase, so both
                            // spellings are checked. Built-ins are removed by the uppercased form.
                            // Stored emoticons are removed by the exact title, after their data
                            // removal has been queued on the IO worker.
                            if (titleList != null && !titleList.isEmpty() && (titleList.contains(str) || titleList.contains(str.toUpperCase()))) {
                                // 从已添加列表中移除该表情
                                if (!emoticonInfo2.isResData) {
                                    WorkMan.getInstance().obtain(Void.class)
                                            .next(WorkMode.IO(), new RemoveEmoticonTask(str))
                                            .submit(WorkMode.UI(), null);
                                    titleList.remove(str);
                                } else {
                                    titleList.remove(str.toUpperCase());
                                }
                                // The false list is written back only when it contained the title.
                                EmoticonStorage.saveTitleList(titleList, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The row is dropped from the adapter even when the storage updates threw. An
                    // emptied list switches to the add cell through viewMode 0, and the full
                    // refresh is needed because both the item count and the view type change.
                    items.remove(finalEmoticonInfo);
                    if (items.isEmpty()) {
                        viewMode = 0;
                    }
                    notifyDataSetChanged();
                }
            });
            // Type 0 makes EmoticonClickListener report the tap rather than run a menu action.
            holder.itemView.setOnClickListener(new EmoticonClickListener(this, emoticonEntity, 0));
        }

        if (viewHolder instanceof AddEmoticonViewHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inEditMode) {
                        return;
                    }
                    // 打开 MainActivity 并带上 EMOTICONS 标记
                    Intent intent = MainActivity.IntentLauncher.createIntent(context);
                    intent.putExtra("EMOTICONS", true);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        // In add mode the list holds exactly one cell, the add entry, whatever items contains.
        if (this.viewMode == 0) {
            return 1;
        }
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Every position shares one view type, so the list shows either only rows or only the add
        // cell, never both together.
        return this.viewMode;
    }

    @Override // RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        LayoutInflater from = LayoutInflater.from(context);
        // Type 1 inflates an emoticon row, type 0 the add cell, and any other type yields null.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return new EmoticonViewHolder(from.inflate(R.layout.sticker_download_emoticon, viewGroup, false));
        }
        return new AddEmoticonViewHolder(from.inflate(R.layout.item_add_emoticon, viewGroup, false));
    }

    /**
     * Adds, in fixed order, each of the five built-ins whose uppercased resource name is in
     * neither list; a null strList2 means no second filter. The kissing entry applies the same
     * test through an early return.
     */
    public void addDefaultItems(Resources resources, ArrayList<String> strList, ArrayList<String> strList2) {
        String string = resources.getString(R.string.gif_face).toUpperCase();
        if (!strList.contains(string) && (strList2 == null || !strList2.contains(string))) {
            items.add(new EmoticonEntity(resources.getString(R.string.gif_face), 1, R.drawable.emoticon_face));
        }
        String string2 = resources.getString(R.string.gif_angry).toUpperCase();
        if (!strList.contains(string2) && (strList2 == null || !strList2.contains(string2))) {
            items.add(new EmoticonEntity(resources.getString(R.string.gif_angry), 1, R.drawable.emoticon_angry));
        }
        String string3 = resources.getString(R.string.gif_sad).toUpperCase();
        if (!strList.contains(string3) && (strList2 == null || !strList2.contains(string3))) {
            items.add(new EmoticonEntity(resources.getString(R.string.gif_sad), 1, R.drawable.emoticon_sad));
        }
        String string4 = resources.getString(R.string.gif_animal).toUpperCase();
        if (!strList.contains(string4) && (strList2 == null || !strList2.contains(string4))) {
            items.add(new EmoticonEntity(resources.getString(R.string.gif_animal), 1, R.drawable.emoticon_animal));
        }
        String string5 = resources.getString(R.string.gif_kissing).toUpperCase();
        if (strList.contains(string5) || (strList2 != null && strList2.contains(string5))) {
            return;
        }
        items.add(new EmoticonEntity(resources.getString(R.string.gif_kissing), 1, R.drawable.emoticon_kiss));
    }

    public final class AddEmoticonViewHolder extends RecyclerView.ViewHolder {
        public AddEmoticonViewHolder(View view) {
            super(view);
        }
    }

    public interface EmoticonListener {
    }
}
