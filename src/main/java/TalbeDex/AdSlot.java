/*
 * Ad slot contract: an oid, an AdUnit and a load tied to an Activity.
 */
package TalbeDex;

import android.app.Activity;

import com.kk.valtara.config.AdUnit;

public interface AdSlot {

    public abstract void load(Activity activity);

    public abstract String getOid();

    public abstract AdUnit getAdUnit();
}
