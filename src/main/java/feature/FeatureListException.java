package feature;

/** The feature list server answered with an errorCode other than 0. */
public final class FeatureListException extends Exception {
    public FeatureListException(int errorCode, String errorMsg) {
        super("feature list error " + errorCode + ": " + errorMsg);
    }
}
