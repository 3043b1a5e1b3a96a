/*
 * Shared activity ad unit singleton identified by the string kb_detail_enter_i.
 */
package tracking;

import ads.ActivityAdUnit;

public final class DetailEnterEvent extends ActivityAdUnit {

  public static final DetailEnterEvent INSTANCE = new DetailEnterEvent();

  public DetailEnterEvent() {
    super("kb_detail_enter_i");
  }
}
