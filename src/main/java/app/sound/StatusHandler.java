/*
 * Callback that maps a SoundApplyState to which of three status views is visible and to the
 * binding's applied flag. It first turns the state into a step number, then the second switch acts
 * on that number. Steps 1 to 3 show one status view, hide the other two and clear applied; step 4
 * hides all three and sets applied. A null state, or any state not listed, changes nothing on
 * screen.
 */
package app.sound;

import app.sound2.SoundApplyState;

import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StatusHandler extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public StatusHandler(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SoundApplyState status = (SoundApplyState) obj;
        // Steps 0 and -1 match no case in the second switch, so the views keep whatever state they
        // had before.
        int steps = 0;
        if (status != null) {
            // APPLY, DOWNLOAD and DOWNLOADING show views 1 to 3; APPLIED is step 4.
            switch (status) {
                case APPLY:
                    steps = 1;
                    break;
                case DOWNLOAD:
                    steps = 2;
                    break;
                case DOWNLOADING:
                    steps = 3;
                    break;
                case APPLIED:
                    steps = 4;
                    break;
                default:
                    steps = 0;
            }
        } else {
            // Null is handled apart because a switch on a null enum throws a NullPointerException.
            steps = -1;
        }
        switch (steps) {
            case 1:
                SoundContentActivity.bindingOf(activity).firstStatusView.setVisibility(android.view.View.VISIBLE);
                SoundContentActivity.bindingOf(activity).secondStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).thirdStatusView.setVisibility(android.view.View.GONE);
                // Each of steps 1 to 3 clears the applied flag, so going back from APPLIED to an
                // earlier state resets it.
                SoundContentActivity.bindingOf(activity).setApplied(false);
                break;
            case 2:
                SoundContentActivity.bindingOf(activity).secondStatusView.setVisibility(android.view.View.VISIBLE);
                SoundContentActivity.bindingOf(activity).firstStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).thirdStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).setApplied(false);
                break;
            case 3:
                SoundContentActivity.bindingOf(activity).thirdStatusView.setVisibility(android.view.View.VISIBLE);
                SoundContentActivity.bindingOf(activity).secondStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).firstStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).setApplied(false);
                break;
            case 4:
                // APPLIED shows no status view at all; the applied flag alone marks this state in
                // the binding.
                SoundContentActivity.bindingOf(activity).setApplied(true);
                SoundContentActivity.bindingOf(activity).secondStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).thirdStatusView.setVisibility(android.view.View.GONE);
                SoundContentActivity.bindingOf(activity).firstStatusView.setVisibility(android.view.View.GONE);
                break;
        }
        return Unit.INSTANCE;
    }
}
