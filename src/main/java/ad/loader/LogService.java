package ad.loader;

/**
 * The ServiceType.SERVICE_LOG slot. Nothing in the app calls into it, so it holds no state.
 */
public final class LogService implements BaseService {
    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }
}
