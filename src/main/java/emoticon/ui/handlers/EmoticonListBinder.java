/*
 * Takes a list and installs a new EmoticonDetailAdapter over it in the activity's list view,
 * giving the container a rounded gray background.
 */
package emoticon.ui.handlers;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import app.emoticon.adapter.EmoticonDetailAdapter;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmoticonListBinder extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = (ArrayList) obj;
        // A null or empty list returns early, leaving both the background and any earlier adapter
        // as they were.
        if (list == null || list.isEmpty()) {
            return Unit.INSTANCE;
        }
        EmoticonContentActivity.getBinding(activity).listContainer.setBackgroundResource(R.drawable.bg_gray_corners_12dp);
        // Each non-empty list builds a fresh adapter rather than updating the current one.
        EmoticonContentActivity.getBinding(activity).emoticonList.setAdapter(new EmoticonDetailAdapter(activity, list));
        return Unit.INSTANCE;
    }

    public EmoticonListBinder(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
