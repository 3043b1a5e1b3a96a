package partner;

/**
 * Implemented by the activity that hosts the splash: before leaving, the splash hands it the launch
 * intent's "data" extra, or tells it that there is none.
 */
public interface PartnerCallback {
    void onNoData();

    void handleData(String data);
}
