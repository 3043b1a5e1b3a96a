package ads;

/** Full-screen placement that is loaded ahead and shown on an activity. */
public abstract class BaseAdUnit extends ActivityAdUnit {

    public BaseAdUnit(String oid) {
        super(oid);
    }

    public final boolean isAdLoaded() {
        return isLoaded();
    }
}
