/*
 * On click, opens EntryActivity in emoticon mode and logs a keyboard_text_face event. The activity
 * is started from the application context held by AppContextHolder rather than from the clicked
 * view. That requires FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP removes activities stacked above an
 * existing EntryActivity. StoreOpenSource.openType is a shared static that is set before
 * startActivity, recording keyboard_textart_add as the source.
 */
package velvetec;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.internal.StoreOpenSource;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.entry.EntryActivity;

import app.context.AppContextHolder;

public final class TextFaceClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EntryActivity.EntryActivityCompanion companion = EntryActivity.Companion;
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = new Intent(context, EntryActivity.class);
        intent.putExtra("EMOTICONS", true);
        intent.putExtra("key_source", "sticker_store_textface");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StoreOpenSource.openType = "keyboard_textart_add";
        AppContextHolder.getInstance().getContext().startActivity(intent);
        AppContextHolder.getInstance().getContext();
        EventLogger.logEvent("keyboard_text_face", "to_top", "event", null);
    }
}
