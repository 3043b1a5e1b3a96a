package app.setup.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.camera.core.l0_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import callbacks.CallbackRegistry;

import encoding.EncodingException;

import eventstore.EventStore;

import listeners.ListenerSet;

import player.PlaybackSnapshot;
import player.PlayerEvents;

import rewards.RewardCallback;

import setupstate.SetupStatus;

import topics.TopicSyncer;

import transport.CctTransportBackend;

import transportlog.TransportLogger;

import transportmodel.LogResponse;
import transportmodel.LogResponseParser;

/**
 * One class serves several listener interfaces. The type of target depends on which method is
 * called, and kind selects the branch in apply.
 */
public final class TaskCallback implements FragmentResultListener, EventStore.Function, ListenerSet.Event, OnApplyWindowInsetsListener, OnSuccessListener, OnUserEarnedRewardListener, CallbackRegistry.Callback {
    private final int kind;
    private final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                // kind 1 POSTs a gzip-compressed JSON request body and turns every outcome into an
                // HttpResponse.
                case 1: {
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
                    TransportLogger.info("Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 s. The read timeout comes from the
                    // backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. The 3xx status and its Location go back to
                    // the caller instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The streams close gzip first, which writes the compressed trailer before the
                    // response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    TransportLogger.info("Status Code: %d", responseCode);
                    TransportLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    TransportLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // 301, 302 and 307 skip to the redirect return below. Any other non-200 status
                    // returns without reading the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is only gunzipped when the server declares gzip encoding.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The server's nextRequestWaitMillis becomes the wait time of the
                            // response.
                            long waitMillis = ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream)))).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
                        }
                    }
                    // Redirects carry the new target in the Location header.
                    String location = connection.getHeaderField("Location");
                    // getHeaderField returns null when no Location header is sent.
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                // Other kinds group cursor rows by the id in column 0. Each group is a set of
                // Metadata built from columns 1 and 2.
                default: {
                    Map metadataById = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    // Reads from the cursor's current position to the end. The cursor is not
                    // closed here.
                    while (cursor.moveToNext()) {
                        // The map key is a boxed Long, so lookups must also use Long keys.
                        long id = cursor.getLong(0);
                        Set set = (Set) metadataById.get(id);
                        // The first row for an id creates its set. Later rows with that id add to
                        // the same set.
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result lives in the target map, so this branch always returns null.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked IOException, is rethrown unchanged, because apply
            // cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // A null or unknown result_code_setup falls through to handleMissingResult.
        SetupKeyboardActivity activity = (SetupKeyboardActivity) this.target;
        String resultCode = bundle.getString("result_code_setup");
        if (resultCode != null) {
            switch (resultCode) {
                case "result_step1": {
                    // Step 1 records that the keyboard is enabled and sends message 0 after 200
                    // ms. It then queues showStep(1) through TaskRunnable kind 0.
                    SetupStatus.onKeyboardEnabled(activity);
                    Handler handler = activity.handler;
                    if (handler != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
                    }
                    activity.uiHandler.postDelayed(new TaskRunnable(activity, 0), 0L);
                    activity.refreshSteps();
                    return;
                }
                case "result_step2": {
                    activity.uiHandler.post(new l0_2(activity, 2));
                    activity.refreshSteps();
                    return;
                }
                default:
                    break;
            }
        }
        activity.handleMissingResult();
    }

    @Override
    public void onSuccess(Object input) {
        // Schedules an immediate sync only when the messaging check passes, tasks are queued, and
        // no sync is scheduled yet.
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicSyncer syncer = (TopicSyncer) input;
        if (messaging.g.b() && syncer.taskQueue.peek() != null) {
            boolean syncScheduled;
            // The flag is read under the syncer's own monitor.
            synchronized (syncer) {
                syncScheduled = syncer.syncScheduled;
            }
            if (!syncScheduled) {
                syncer.scheduleSync(0L);
            }
        }
    }

    @Override
    public void invoke(Object input) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) input;
        // Passes the snapshot's parameters to one listener.
        listener.onParametersChanged(snapshot.parameters);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // After the search view handles the insets, they are returned unconsumed.
        SearchView.a((SearchView) this.target, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardCallback) this.target).onRewardEarned();
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime. The return type lets callers write
        // throw for flow analysis.
        throw (T) thrown;
    }
}
