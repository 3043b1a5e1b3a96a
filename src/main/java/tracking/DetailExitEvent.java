/*
 * Shared activity ad unit singleton identified by the string kb_detail_exit_i.
 */
package tracking;

import ads.ActivityAdUnit;

public final class DetailExitEvent extends ActivityAdUnit {

  public static final DetailExitEvent INSTANCE = new DetailExitEvent();

  public DetailExitEvent() {
    super("kb_detail_exit_i");
  }
}
