/*
 * Shared activity ad unit singleton identified by the string kb_apply_enter_i.
 */
package tracking;

import ads.ActivityAdUnit;

public final class ApplyEnterEvent extends ActivityAdUnit {

  public static final ApplyEnterEvent INSTANCE = new ApplyEnterEvent();

  public ApplyEnterEvent() {
    super("kb_apply_enter_i");
  }
}
