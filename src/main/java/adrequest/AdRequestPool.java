/*
 * Reuses AdRequests: obtain takes the last recycled one or builds a new one tied to this pool, and
 * AdRequest.destroy returns it through recycle.
 */
package adrequest;

import java.util.ArrayDeque;

/** Makes AdRequests, reusing the destroyed ones. */
public final class AdRequestPool {
    private final ArrayDeque<AdRequest> free = new ArrayDeque<>();

    public synchronized AdRequest obtain(String key, AdUnit unit) {
        // push and poll both use the head of the deque, so the most recently recycled request is
        // handed out first.
        AdRequest request = free.poll();
        if (request == null) {
            request = new AdRequest(this);
        }
        request.key = key;
        request.unit = unit;
        return request;
    }

    synchronized void recycle(AdRequest request) {
        request.key = null;
        request.unit = null;
        free.push(request);
    }
}
