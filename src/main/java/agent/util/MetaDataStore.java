/*
 * Loads a set of keys, saved as one comma-separated line in the app's storage directory, together
 * with a first-run flag read through AgentStore. loadFromDisk fills the static fields that other
 * code reads; readKeys does the parsing and never throws, returning an empty or partial set on any
 * problem.
 */
package agent.util;

import android.content.Context;

import launcher.ActivityLauncher;
import agentcore.AgentStore;
import agentconfig.MetaConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import util.StreamUtil;

public final class MetaDataStore {
    public static volatile HashSet cachedKeys = new HashSet<>();
    public static volatile int firstRunFlag = 0;
    public static String metaFileName = "/meta_data.dat";

    public static synchronized void loadFromDisk(Context context) {
        firstRunFlag = AgentStore.getInt(context, "ISfIRST");
        int tmp = 604800000 / MetaConfig.instance.frequency; // unused

        // Keys are read only when the stored flag is nonzero; an empty or missing file sets the
        // flag back to 0 in memory.
        if (firstRunFlag != 0) {
            String filePath = ActivityLauncher.getStorageDir(context).toString() + metaFileName;
            cachedKeys = (HashSet) readKeys(filePath);
            if (cachedKeys.isEmpty()) {
                firstRunFlag = 0;
            }
        }
    }

    public static Set<String> readKeys(String s) {
        HashSet<String> set = new HashSet<>();
        File file = new File(s);
        if (!file.exists()) return set;

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(s)));
            // Only the first line is parsed; example: " a, b,,c " gives {a, b, c}. An empty file
            // makes readLine return null, and the resulting exception returns the empty set.
            String line = br.readLine().trim();
            for (String part : line.split(",")) {
                String key = part.trim();
                if (!key.equals("")) {
                    set.add(key);
                }
            }
        } catch (Exception e) {
            return set;
        } finally {
            StreamUtil.closeQuietly(br);
        }
        return set;
    }
}
