package privacy;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bralerix.ui.main.MainActivity;

/** The policy link inside the dialog's text: opens the privacy policy page (as About does). */
public final class PrivacyClickSpan extends ClickableSpan {
    private final MainActivity activity;

    public PrivacyClickSpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy-policy-en.html"));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
