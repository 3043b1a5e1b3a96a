package tiphost;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tips shown over one board view. addTip registers a tip under a priority, attach hands
 * the host view to every tip (highest priority first), release detaches them.
 */
public final class TipHost {
    public final View hostView;
    public final List<Tip> tips = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();
    public boolean attached;

    public TipHost(View hostView) {
        this.hostView = hostView;
    }

    public void addTip(int priority, Tip tip) {
        int index = 0;
        while (index < priorities.size() && priorities.get(index) >= priority) {
            index++;
        }
        priorities.add(index, priority);
        tips.add(index, tip);
    }

    /** Attaches the tips to the host view, or to anchor when one is given. */
    public void attach(View anchor) {
        View target = anchor != null ? anchor : hostView;
        for (Tip tip : tips) {
            tip.attach(target);
        }
        attached = true;
    }

    public void release() {
        for (Tip tip : tips) {
            tip.detach();
        }
        tips.clear();
        priorities.clear();
        attached = false;
    }

    /** A tip shown over a board view. */
    public interface Tip {
        void attach(View host);

        void detach();
    }
}
