package effects;

import entry.BaseEntry;

/** An effect shown over a toolbar entry; showCount counts how often it was shown. */
public abstract class EntryEffect {
    public final BaseEntry entry;
    public int showCount;

    public EntryEffect(BaseEntry entry) {
        this.entry = entry;
    }
}
