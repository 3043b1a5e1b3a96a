/*
 * Shared activity ad unit singleton identified by tm_unlock_rw, carrying no layout types.
 */
package tracking;

import ads.ActivityAdUnit;

public final class TmUnlockRewardEvent extends ActivityAdUnit {

  public static final TmUnlockRewardEvent INSTANCE = new TmUnlockRewardEvent();

  public TmUnlockRewardEvent() {
    super("tm_unlock_rw");
  }
}
