/*
 * Keyboard popup asking the user to grant permissions, showing a title and content text taken from
 * the popup data. bindData reads positional entries: index 0 must be the String array of
 * permissions, 1 the content, 2 the title, and an optional event reporter at 3. Confirm starts the
 * permission request screen in a new task with the permissions and reporter as extras, cancel only
 * reports; both then dismiss, and dismissal drops the reporter.
 */
package popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.inputmethod.latin.LatinIME;
import com.applovin.sdk.R;
import com.bralerix.event.app.PermissionEventReporter;
import com.bralerix.ui.PermissionRequestActivity;

import model.PopupData;

public final class PermissionPop extends AbstractKeyboardPop
        implements View.OnClickListener {

    public PermissionEventReporter eventReporter;

    public String[] permissions;

    public TextView contentView;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView titleView;

    @Override
    public void bindViews() {
        contentView = view.findViewById(R.id.content);
        positiveButton = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.positive_button);
        negativeButton = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.negative_button);
        titleView = view.findViewById(androidx.media.R.id.title);
        int key = com.ikeyboard.theme.simple.chat.R.color.accent_color;
        positiveButton.setTextColor(LatinIME.instance.getResources().getColor(key));
        negativeButton.setTextColor(LatinIME.instance.getResources().getColor(key));
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        dismissible = false;
    }

    @Override
    public int getLayoutRes() {
        return com.ikeyboard.theme.simple.chat.R.layout.view_popup_permission_request;
    }

    @Override
    public void onPreShow() {
    }

    @Override
    public void bindData(@Nullable PopupData data) {
        // Missing data or a non-array first entry fails at once with IllegalArgumentException
        // instead of showing an empty prompt.
        if (data == null) {
            throw new IllegalArgumentException("data can NOT be null");
        }
        Object obj = data.getData(0);
        if (!(obj instanceof String[])) {
            throw new IllegalArgumentException("data.getData(0) must be String[]");
        }
        permissions = (String[]) obj;
        // Content and title are cast without a check, so a non-String there throws
        // ClassCastException; a null one leaves the text view empty.
        String content = (String) data.getData(1);
        contentView.setText(content);
        String title = (String) data.getData(2);
        titleView.setText(title);

        //set permission event reporter
        Object a3 = data.getData(3);
        // Anything else at index 3 leaves the field as it was, which after a dismissal is null, so
        // reporting is then skipped.
        if (a3 instanceof PermissionEventReporter) {
            eventReporter = (PermissionEventReporter) a3;
        }
    }

    @Override
    public void onShown(@NonNull ViewGroup container) {
        if (eventReporter != null) {
            eventReporter.reportShow(container.getContext());
        }
    }

    @Override
    public void onDismiss() {
        // Cleared so a reused instance does not report through the reporter from an earlier show.
        eventReporter = null;
    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton) {
            Context context = v.getContext();
            Intent intent = new Intent(context, PermissionRequestActivity.class);
            intent.putExtra("permissions", permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passed as an intent extra, so the reporter type must be one the intent can carry,
            // Serializable or Parcelable.
            intent.putExtra("event_reporter", eventReporter);
            v.getContext().startActivity(intent);
            if (eventReporter != null) {
                eventReporter.reportConfirm(v.getContext());
            }
        } else if (v == negativeButton) {
            if (eventReporter != null) {
                eventReporter.reportCancel(v.getContext());
            }
        } else {
            return;
        }
        dismiss();
    }
}
