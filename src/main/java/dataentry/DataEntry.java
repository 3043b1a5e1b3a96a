package dataentry;

import android.view.View;

import entryview.EntryView;

/**
 * A keyboard toolbar entry that is bound to plain data rather than an entry model: bindData shows
 * the data in entryView, unbind lets it go. hostView is the toolbar the entry sits in.
 */
public abstract class DataEntry {
    public EntryView entryView;
    public View hostView;

    public abstract void bindData(Object data);

    public void unbind() {
    }
}
