/*
 * Shared activity ad unit singleton identified by the string kb_apply_exit_i.
 */
package tracking;

import ads.ActivityAdUnit;

public final class ApplyExitEvent extends ActivityAdUnit {

  public static final ApplyExitEvent INSTANCE = new ApplyExitEvent();

  public ApplyExitEvent() {
    super("kb_apply_exit_i");
  }
}
