/*
 * Wraps a click action so that rapid repeat clicks on a view are dropped, and logs the dropped
 * clicks only when debug logging is on.
 */
package common2;

import android.util.Log;
import android.view.View;

import com.facebook.appevents.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Using this click listener can help prevent frequent clicks on the view
 */

public final class ClickThrottleListener implements View.OnClickListener {

  public long lastClickTime;
  public final Function1<View, Unit> action;

  public ClickThrottleListener(Function1<? super View, Unit> action) {
      this.action = (Function1<View, Unit>) action;
  }

  @Override
  public void onClick(View v) {
      final long now = System.currentTimeMillis();
      // The window runs from the last accepted click, and a gap of exactly 1000 ms is rejected:
      // clicks at 5000, 5800 and 6001 ms run, drop, and run.
      if (now - lastClickTime > 1000) {
          lastClickTime = now;
          action.invoke(v);
      } else {
          final Object target = v;
          Function0<Object> message = () -> "fast click: " + target;
          if (AppHelpers.debugLog) Log.d("ThemeLog", (String) message.invoke());
      }
  }
}
