package privacy;

import android.view.View;

import com.bralerix.ui.main.MainActivity;

import analytics.Analytics;

/** "No": nothing is stored, the dialog closes and the app leaves; the next start asks again. */
public final class DisagreeClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public DisagreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent(activity, "privacy_pop", "disagree");
        FileUtils.dismissDialog();
        activity.finish();
    }
}
