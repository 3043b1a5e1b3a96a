package adevent;

import adrequest.AdRequest;

/** What happens to a keyboard ad request: loaded, failed, shown, closed. */
public interface AdRequestListener {
    void onAdLoaded(AdRequest ad);

    void onAdFailed(AdRequest ad);

    void onAdShown(AdRequest ad);

    void onAdClosed(AdRequest ad);
}
