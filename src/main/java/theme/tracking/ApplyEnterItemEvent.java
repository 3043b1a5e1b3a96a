/*
 * Activity ad unit with the id "tf_apply_enter_i", exposed through a static instance.
 */
package theme.tracking;

import ads.ActivityAdUnit;

final public class ApplyEnterItemEvent extends ActivityAdUnit {

    public static final ApplyEnterItemEvent instance = new ApplyEnterItemEvent();

    public ApplyEnterItemEvent() {
        super("tf_apply_enter_i");
    }
}
