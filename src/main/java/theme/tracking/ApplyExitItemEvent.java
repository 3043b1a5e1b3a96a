/*
 * Activity ad unit with the id "tf_apply_exit_i", exposed through a static instance.
 */
package theme.tracking;

import ads.ActivityAdUnit;

final public class ApplyExitItemEvent extends ActivityAdUnit {

    public static final ApplyExitItemEvent instance = new ApplyExitItemEvent();

    public ApplyExitItemEvent() {
        super("tf_apply_exit_i");
    }
}
