/*
 * Activity ad unit with the id "tf_detail_enter_i", exposed through a static instance.
 */
package theme.tracking;

import ads.ActivityAdUnit;

final public class DetailEnterItemEvent extends ActivityAdUnit {

    public static final DetailEnterItemEvent instance = new DetailEnterItemEvent();

    public DetailEnterItemEvent() {
        super("tf_detail_enter_i");
    }
}
