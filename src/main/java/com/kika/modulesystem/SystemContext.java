package com.kika.modulesystem;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;

/** The app's module services, looked up by name ("kika_sound": the key sound service). */
public final class SystemContext {
    private static final SystemContext INSTANCE = new SystemContext();
    private final SoundService soundService = new SoundService();

    public static SystemContext getInstance() {
        return INSTANCE;
    }

    public Object getSystemService(String name) {
        return "kika_sound".equals(name) ? soundService : null;
    }
}
