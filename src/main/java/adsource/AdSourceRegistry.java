package adsource;

import java.util.ArrayList;
import java.util.List;

import events.EventHandler;

/** The ad networks that placements load from; AdManager fills it from DefaultAdSources. */
public final class AdSourceRegistry {
    public static final List<EventHandler> sources = new ArrayList<>();

    private AdSourceRegistry() {
    }
}
