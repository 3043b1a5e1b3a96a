/*
 * Builds the Firebase Remote Config client, runs once through the lazy holder in RemoteConfig and
 * returns the client. It first applies settings filled in by FetchIntervalSettings. It then parses
 * an XML resource of entry elements holding key and value children into a map, which becomes the
 * client's defaults. Parse errors are logged, and whatever entries were collected before the error
 * are still set as defaults.
 */
package remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ikeyboard.theme.simple.chat.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultsInitializer extends Lambda implements Function0 {
    public static final DefaultsInitializer instance = new DefaultsInitializer();

    public DefaultsInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        FetchIntervalSettings fetchSettings = FetchIntervalSettings.instance;
        FirebaseRemoteConfig client = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The builder is filled in before build, so the minimum fetch interval is part of the
        // settings.
        fetchSettings.invoke(settingsBuilder);
        final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // The settings are applied asynchronously, and the returned task is not awaited.
        client.setConfigSettingsAsync(settings);
        Context context = FirebaseApp.getInstance().getApplicationContext();
        HashMap defaultMap = new HashMap();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults map is still set.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String str = null;
                String str2 = null;
                String str3 = null;
                // Event types are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG and 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        // The current tag name is remembered so the next text event knows whether
                        // it is a key or a value.
                        str = xml.getName();
                    } else if (eventType != 3) {
                        if (eventType == 4 && str != null) {
                            // c starts at a sentinel; the hash test is confirmed by equals, so
                            // only the exact names key and value select 0 or 1.
                            char c = 65535;
                            int hashCode = str.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && str.equals("value")) {
                                    c = 1;
                                }
                            } else if (str.equals("key")) {
                                c = 0;
                            }
                            if (c == 0) {
                                str2 = xml.getText();
                            } else if (c != 1) {
                                // Text inside any other tag is logged and ignored.
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                str3 = xml.getText();
                            }
                        }
                    } else {
                        // A pair is stored only at the end of an entry; a repeated key overwrites
                        // the earlier value in the HashMap.
                        if (xml.getName().equals("entry")) {
                            if (!(str2 == null || str3 == null)) {
                                defaultMap.put(str2, str3);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared so the next entry cannot reuse a key or value from this one.
                            str2 = null;
                            str3 = null;
                        }
                        // Every end tag clears the tag name, so text after a closing tag is not
                        // taken as a key or value.
                        str = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing stops here, and entries already collected are kept.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The defaults are stored without waiting for the result.
        client.setDefaultsAsync(defaultMap);
        return client;
    }
}
