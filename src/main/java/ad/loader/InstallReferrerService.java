package ad.loader;

import com.android.installreferrer.api.InstallReferrerClient;

import app.context.AppContextHolder;
import app.install.InstallReferrerHandler;
import app.install.InstallReferrerListener;

/**
 * ServiceType.SERVICE_INSTALL_REFERRER: connects to the install referrer service; the listener
 * reports the referrer once and ends the connection.
 */
public final class InstallReferrerService implements BaseService {
    public InstallReferrerHandler handler;

    @Override
    public void initialize() {
        handler = new InstallReferrerHandler(AppContextHolder.getInstance().getContext());
        handler.referrerClient = InstallReferrerClient.newBuilder(handler.context).build();
        handler.referrerClient.startConnection(new InstallReferrerListener(handler));
    }

    @Override
    public void release() {
    }
}
