package ad.loader;

/**
 * A background service that ServiceManager creates once per ServiceType: initialize() right after
 * creation, release() when ServiceManager lets it go.
 */
public interface BaseService {
    void initialize();

    void release();
}
