/*
 * Handles every click inside the rating dialog by switching on the clicked view's id and updating
 * the shared RateDialog state. The close icon dismisses with a false result, and the star icons
 * set the rating. The OK button runs one of two stages, chosen by whether the star row is visible.
 * In the rating stage, five stars send the user to the store page and fewer stars switch the same
 * dialog into a feedback prompt. In the feedback stage, OK opens an email draft. Each OK press
 * ends with one analytics event carrying the current star count.
 */
package theme.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;

import tracking.EventParams;

import java.util.Random;

public final class RateClickListener implements View.OnClickListener {

    public final RateDialog dialog;

    public RateClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Closing reports a false result before logging the close.
            case R.id.ic_delete:
                if (dialog.dialog != null) {
                    dialog.dialog.dismiss();
                }
                if (dialog.listener != null) {
                    dialog.listener.onResult(false);
                }
                RateDialog.reportClose(dialog);
                break;
            case R.id.rating_star1:
                // Each star sets a rating equal to its position, so tapping star 3 selects stars 1
                // to 3 and enables OK.
                dialog.setRating(1);
                RateDialog.reportStarClick(dialog);
                break;
            case R.id.rating_star2:
                dialog.setRating(2);
                RateDialog.reportStarClick(dialog);
                break;
            case R.id.rating_star3:
                dialog.setRating(3);
                RateDialog.reportStarClick(dialog);
                break;
            case R.id.rating_star4:
                dialog.setRating(4);
                RateDialog.reportStarClick(dialog);
                break;
            case R.id.rating_star5:
                dialog.setRating(5);
                RateDialog.reportStarClick(dialog);
                break;
            case R.id.btn_ok:
                final EventParams.AnalyticsParams params;
                final Context context;
                final String key;
                // The star row stays visible until a rating below five has been confirmed, so its
                // visibility tells the rating stage from the feedback stage.
                if (dialog.ratingStarLayout.getVisibility() == View.VISIBLE) {
                    // OK is disabled while the rating is 0, so this branch only sees 1 to 5. Only
                    // 5 leaves the dialog for the store.
                    if (dialog.rating == 5) {
                        if (dialog.dialog != null) {
                            dialog.dialog.dismiss();
                        }
                        dialog.source = "gp";
                        if (dialog.listener != null) {
                            dialog.listener.onResult(true);
                        }
                        final Context launchContext = App.getContext();
                        final Context packageContext = App.getContext();
                        // The details URL carries the app's own package name both as the target
                        // and in the referrer content field.
                        final StringBuilder builder = new StringBuilder("https://play.google.com/store/apps/details?id=")
                                .append(packageContext.getPackageName())
                                .append("&referrer=utm_source%3Dtheme_theme_rate%26utm_medium%3Dorganic%26utm_term%3Dwallpaper+locker%26utm_content%3D")
                                .append(packageContext.getPackageName()).append("&pcampaignid=APPU_1_");
                        // 22 random letters and digits appended to the campaign id
                        final StringBuilder token = new StringBuilder();
                        final Random random = new Random();
                        final byte[] buffer = {0};
                        for (int n = 0; n < 22; n++) {
                            // 62 matches the 26 lower-case, 26 upper-case and 10 digit entries in
                            // TokenChars.CHARS, so each index from 0 to 61 maps to one character.
                            int index = random.nextInt(62);
                            if (index >= TokenChars.CHARS.size()) {
                                index = 0;
                            }
                            buffer[0] = TokenChars.CHARS.get(index);
                            // The one-byte buffer holds a single ASCII code, so each pass appends
                            // exactly one character.
                            token.append(new String(buffer));
                        }
                        final String url = builder.append(token.toString()).toString();
                        try {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // First tries the store app's own browser activity. If that cannot be
                            // started, the catch retries with a plain view intent that any handler
                            // can take, and a second failure is only printed.
                            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                            // NEW_TASK allows the activity to start from a context that is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchContext.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchContext.startActivity(intent);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        // Ratings of 1 to 4 keep the dialog open. It fades out over 100 ms, hides
                        // the stars and relabels the title and button for feedback, then fades
                        // back in, so the next OK press takes the feedback branch.
                        dialog.rootLayout.animate().alpha(0.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(Animator animation) {
                                dialog.ratingStarLayout.setVisibility(View.GONE);
                                dialog.titleView.setText(R.string.rate_feedback_title);
                                dialog.okButton.setText(R.string.rate_feedback_btn);
                                // The listener is cleared because a ViewPropertyAnimator keeps its
                                // listener for later animations. Without this, the end of the
                                // fade-in would start the swap again.
                                dialog.rootLayout.animate().alpha(1.0f).setDuration(100).setListener(null).start();
                            }
                        }).start();
                    }
                    context = App.getContext();
                    params = new EventParams.AnalyticsParams();
                    params.put("star", String.valueOf(dialog.rating));
                    key = "star_btn_click";
                } else {
                    if (dialog.dialog != null) {
                        dialog.dialog.dismiss();
                    }
                    if (dialog.listener != null) {
                        dialog.listener.onResult(false);
                    }
                    dialog.source = "email";
                    try {
                        // The address comes from the email string resource. ACTION_SENDTO with a
                        // mailto URI targets email apps, and a missing handler ends in a toast
                        // instead of a crash.
                        final Uri uri = Uri.parse("mailto:" + App.getContext().getResources().getString(R.string.email));
                        final Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        App.getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(App.getContext(), "There is no email client in your app!", Toast.LENGTH_SHORT).show();
                    }
                    context = App.getContext();
                    params = new EventParams.AnalyticsParams();
                    params.put("star", String.valueOf(dialog.rating));
                    key = "feedback_btn_click";
                }

                // Logged once per OK press with the key its branch chose: star_btn_click for the
                // rating stage, feedback_btn_click for the feedback stage.
                Analytics.logEventWithParams(context, "theme_rate_dialog", key, params);
                break;
            default:
                break;
        }
    }
}
