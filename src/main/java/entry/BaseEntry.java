package entry;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entryview.EntryView;

/**
 * One entry of the keyboard toolbar: bind shows the model in entryView, unbind lets it go.
 * hostView is the toolbar the entry sits in.
 */
public abstract class BaseEntry {
    public final int type;
    public EntryView entryView;
    public View hostView;

    public BaseEntry(int type) {
        this.type = type;
    }

    public abstract void bind(EntryModel model);

    public void unbind() {
    }
}
