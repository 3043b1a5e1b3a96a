/*
 * Builds a toast-like overlay window from the application context rather than from an activity.
 * The constructor inflates the notification layout and prepares bottom-centred window parameters,
 * and dismiss takes the view back out of the window manager. The public view, layoutParams and
 * windowManager fields are the pieces a caller needs to show the overlay.
 */
package app.keyboard.board;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.util.CoroutineLauncher;
import com.applovin.sdk.R;

public final class FloatingToast {
    public View view;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public FloatingToast() {
        new Handler();
        Context context = AppContextHolder.getInstance().getContext();
        view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(com.ikeyboard.theme.simple.chat.R.layout.transient_notification, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        this.windowManager = windowManager;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        // -2 is WRAP_CONTENT for both sizes and -3 is PixelFormat.TRANSLUCENT, so the window fits
        // its message and may be partly transparent; 2005 is TYPE_TOAST.
        layoutParams.height = -2;
        layoutParams.width = -2;
        layoutParams.format = -3;
        layoutParams.type = 2005;
        layoutParams.setTitle("Toast");
        // 152 is FLAG_NOT_FOCUSABLE (8) + FLAG_NOT_TOUCHABLE (16) + FLAG_KEEP_SCREEN_ON (128), so
        // the overlay never takes focus or touches from the field beneath it.
        this.layoutParams.flags = 152;
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL, so y counts up from the bottom edge, here 64dp
        // converted to pixels.
        layoutParams2.gravity = 81;
        layoutParams2.x = 0;
        layoutParams2.y = CoroutineLauncher.dpToPx(context, 64.0f);
        WindowManager.LayoutParams layoutParams3 = this.layoutParams;
        layoutParams3.verticalMargin = 0.0f;
        layoutParams3.horizontalMargin = 0.0f;
    }

    public final void dismiss() {
        // removeView throws when the view is not attached, so dismissing before showing, or twice,
        // does nothing.
        try {
            this.windowManager.removeView(this.view);
        } catch (Exception ignored) {
        }
    }
}
