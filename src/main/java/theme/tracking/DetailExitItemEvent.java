/*
 * Activity ad unit with the id "tf_detail_exit_i", exposed through a static instance.
 */
package theme.tracking;

import ads.ActivityAdUnit;

final public class DetailExitItemEvent extends ActivityAdUnit {

    public static final DetailExitItemEvent instance = new DetailExitItemEvent();

    public DetailExitItemEvent() {
        super("tf_detail_exit_i");
    }
}
