/*
 * Handles a click in one of two ways chosen by the constructor's type. Type 0 passes a keyword to
 * a designer screen and closes its keyword popup. Any other type treats the click as a
 * cross-promotion push message: it picks a referrer, opens either a store page or a web page
 * according to the message's open type, and then reports a push click event. The target and
 * payload are untyped, so each branch casts them to what it expects, and a type that does not
 * match the objects passed in throws a ClassCastException on click.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import analytics.Analytics;
import browser.BrowserLauncher;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.push.PushActivity;
import com.smartcross.app.model.PushMsgContentSmartCrossList;
import tracking.EventParams;
import installcheck.PkgInfo;
import installcheck.InstallChecker;
import common.Logger;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrossPushClickListener implements View.OnClickListener {

    /**
     * The object acted on: a DesignerActivity.ItemHolder for type 0, a PushActivity for any other
     * type.
     */
    public final Object target;
    /**
     * The keyword String for type 0, or the PushMsgContentSmartCrossList message for any other
     * type.
     */
    public final Object payload;
    public final int type;

    public CrossPushClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DesignerActivity.ItemHolder viewHolder = (DesignerActivity.ItemHolder) this.target;
                String str = (String) this.payload;
                viewHolder.activity.onKeywordSelected(str);
                viewHolder.activity.keywordPopup.dismiss();
                return;
            }
            default: {
                PushActivity activity = (PushActivity) this.target;
                PushMsgContentSmartCrossList pushMsgContent = (PushMsgContentSmartCrossList) this.payload;
                String referrer;
                // no keyboard status, or status 1, is reported as keyboard not installed
                PkgInfo keyboardStatus = InstallChecker.Holder.INSTANCE
                        .getInstalledPkgInfo(activity.getApplicationContext().getApplicationContext());
                if (keyboardStatus == null || keyboardStatus.status == 1) {
                    referrer = "keyboard_not_install_push";
                } else if (pushMsgContent.getReferrer() == null || StringsKt.isBlank(pushMsgContent.getReferrer())) {
                    referrer = "CrossPush";
                } else {
                    referrer = pushMsgContent.getReferrer();
                }
                // Toasts and activity starts use the application context, which is why every
                // intent started here carries FLAG_ACTIVITY_NEW_TASK.
                Context applicationContext = view.getContext().getApplicationContext();
                switch (pushMsgContent.getOpen_type()) {
                    default: {
                        // Any open type other than 1 and 2 only shows this toast, and the click is
                        // still reported below.
                        Toast.makeText(applicationContext, "OPEN_TYPE_DEFAULT", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 1: {
                        // 打开商店
                        Logger.log(4, null, "OPEN_TYPE_MARKET");
                        String pkgname = pushMsgContent.getPkgname();
                        if (referrer == null) {
                            referrer = pushMsgContent.getReferrer();
                        }
                        Intent intent = new Intent();
                        // An empty package name falls back to com.emoji.ikeyboard and an empty
                        // referrer to smartcross, so the id and utm_source values in the URL are
                        // never empty.
                        if (TextUtils.isEmpty(pkgname)) {
                            pkgname = "com.emoji.ikeyboard";
                        }
                        if (TextUtils.isEmpty(referrer)) {
                            referrer = "smartcross";
                        }
                        String place = "";
                        if (TextUtils.isEmpty(place)) {
                            place = "smartcross";
                        }
                        StringBuffer stringBuffer = new StringBuffer("https://play.google.com/store/apps/details?id=");
                        stringBuffer.append(pkgname);
                        stringBuffer.append("&");
                        stringBuffer.append("referrer=utm_source%3D");
                        stringBuffer.append(referrer);
                        stringBuffer.append("%26");
                        stringBuffer.append("utm_medium%3Dcpc%26");
                        stringBuffer.append("utm_term%3D");
                        stringBuffer.append(place);

                        Logger.log(4, null, stringBuffer.toString());
                        Uri uri = Uri.parse(stringBuffer.toString());
                        // 跳转到应用商店
                        boolean hasPackage = true;
                        // The first attempt is restricted to the store app's package. If no
                        // activity there can handle it, startActivity throws and the fallback
                        // below runs.
                        try {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            intent.setPackage("com.android.vending"); //谷歌官方市场的包名
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            applicationContext.startActivity(intent);
                        } catch (Exception e2) {
                            hasPackage = false;
                            e2.printStackTrace();
                        }
                        // The fallback reuses the same intent with the package cleared and
                        // BROWSABLE added, so any app that can view the https URL may handle it.
                        // CLEAR_TASK together with NEW_TASK clears any existing task of the
                        // handling activity.
                        if (!hasPackage) {
                            hasPackage = true;
                            try {
                                intent.setData(uri);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setPackage(null);
                                applicationContext.startActivity(intent);
                            } catch (Exception e) {
                                hasPackage = false;
                            }

                        }

                        // Reached only when both attempts threw.
                        if (!hasPackage) {
                            Toast.makeText(applicationContext, "No Market", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 2: {
                        // 打开网页
                        Logger.debug(pushMsgContent.getH5_url());
                        Matcher matcher = Pattern.compile("\\& *jump *= *1").matcher(pushMsgContent.getH5_url());
                        if (matcher.find()) {
                            String replace = pushMsgContent.getH5_url()
                                    .replace(matcher.group(), "");
                            Intent intent2 = new Intent("com.bralerix.launch.webpage.from.external");
                            intent2.putExtra("key_source", "theme");
                            intent2.putExtra("page_title", "activity");
                            intent2.putExtra("page_url", replace);
                            intent2.setPackage("com.qisiemoji.inputmethod");
                            Logger.debug("com.qisiemoji.inputmethod");
                            // If no activity in that package handles the action, the stripped URL
                            // is opened through BrowserLauncher instead.
                            try {
                                applicationContext.startActivity(intent2);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                BrowserLauncher.openUrl(applicationContext, replace);
                            }
                        } else {
                            // Without the jump marker the URL is opened unchanged.
                            BrowserLauncher.openUrl(applicationContext, pushMsgContent.getH5_url());
                        }
                        break;
                    }
                }
                // Reported for every push click, whatever the open type and whether or not an
                // activity was started. The scenario is fixed to keyboard_install.
                EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
                params.put("push_id", String.valueOf(pushMsgContent.getSmart_cross_id()));
                params.put("app", pushMsgContent.getTitle());
                params.put("scenario", "keyboard_install");
                Analytics.report(applicationContext, "push", "click", "tech", params);
            }
        }
    }
}
