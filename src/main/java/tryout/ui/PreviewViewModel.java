/*
 * Holds preview-screen LiveData and logs a preview-page analytics event. The alias fields point at
 * the same LiveData objects as the fields they copy.
 */
package tryout.ui;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;

import com.bralerix.data.model.Multiple;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.track.TrackSpec;

import java.util.List;

import tracking.EventParams;

public final class PreviewViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> multiples = new MutableLiveData<List<Multiple>>();
    public final MutableLiveData<List<Multiple>> multiplesLiveData = multiples;
    public final MutableLiveData extraLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<Boolean>();
    public final MutableLiveData<Boolean> flagLiveDataAlias = flagLiveData;

    /**
     * Logs "rs_preview_page" with the given source, but only when the intent carries a TrackSpec
     * under "track_spec". For a null intent or a missing extra it returns without logging. The
     * parameters start from the installed-app set, built with the app context, and are then filled
     * from the track spec.
     */
    public final void trackPreviewPage(Intent intent, String source) {
        TrackSpec trackSpec = intent == null ? null : (TrackSpec) intent.getParcelableExtra("track_spec");
        if (trackSpec == null) {
            return;
        }
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(App.getContext());
        ReportHelper.fillTrackParams(params, trackSpec);
        EventReporter.logEvent("rs_preview_page", source, params);
    }
}
