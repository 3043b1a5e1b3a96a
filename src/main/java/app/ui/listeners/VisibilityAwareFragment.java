/*
 * Fragment base that folds the hidden state, the user visible hint and the resume lifecycle into a
 * single onUserVisibilityChanged(boolean) hook for subclasses.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;

public class VisibilityAwareFragment extends Fragment {
    public void onUserVisibilityChanged(boolean z) {}

    /**
     * Reports the opposite of hidden, even when the fragment is not resumed.
     */
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        onUserVisibilityChanged(!z);
    }

    public void onPause() {
        super.onPause();
        // Pause and resume report only while the hint is true and the fragment is not hidden, so a
        // fragment with a false hint gets no call from the lifecycle.
        if (getUserVisibleHint() && !isHidden()) {
            onUserVisibilityChanged(false);
        }
    }

    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onUserVisibilityChanged(true);
        }
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // A hint change made while the fragment is not resumed is not reported here. onResume
        // reports the state later if the hint is true.
        if (isResumed()) {
            onUserVisibilityChanged(z);
        }
    }
}
