package ad.loader;

/**
 * The ServiceType.SERVICE_EMOJI slot. Nothing in the app calls into it, so it holds no state.
 */
public final class EmojiService implements BaseService {
    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }
}
