package ad.loader;

/**
 * A BaseService of the ad layer (AdRequestManager, registered as ServiceType.SERVICE_STATE).
 */
public interface AdComponent extends BaseService {
}
