/*
 * Same pattern as the main ad entry, but clicks go to AdSecondaryClickListener, which skips the
 * blocked check and the panel hide. bind attaches the listener, sets VISIBLE or GONE from
 * toolbarAdEntriesShown() and subscribes to the default EventBus. unbind ends the subscription.
 * Until then, main-thread type 7 messages recompute visibility.
 */
package app.toolbar;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;
import entryview.EntryView;
import event.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AdSecondaryEntry extends BaseEntry {

    public AdSecondaryClickListener clickListener = new AdSecondaryClickListener();

    @Override
    public final void bind(EntryModel source) {
        this.entryView.setOnClickListener(clickListener);

        EntryView entryView;
        int viewVisiblity;

        // Visibility follows com.facebook.appevents.AppHelpers.toolbarAdEntriesShown(). It is checked here at bind and again
        // on every type 7 message.
        if (com.facebook.appevents.AppHelpers.toolbarAdEntriesShown()) {
            entryView = this.entryView;
            viewVisiblity = View.VISIBLE;
        }

        else {
            entryView = this.entryView;
            viewVisiblity = View.GONE;
        }

        entryView.setVisibility(viewVisiblity);
        // Subscribing last means a type 7 message can only override the state set at bind, never
        // come before it.
        EventBus.getDefault().register(this);
    }

    public AdSecondaryEntry() {
        super(1);
    }

    @Override
    public final void unbind() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {

        EntryView entryView;
        int viewVisibility;

        // Messages of any other type are dropped without touching the view.
        if (msg.type != 7) {
            return;
        }

        if (com.facebook.appevents.AppHelpers.toolbarAdEntriesShown()) {
            entryView = this.entryView;
            viewVisibility = View.VISIBLE;
        }

        else {
            entryView = this.entryView;
            viewVisibility = View.GONE;
        }

        entryView.setVisibility(viewVisibility);
    }
}
