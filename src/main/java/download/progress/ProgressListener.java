package download.progress;

/**
 * What a progress-reporting response body reports to: the download that reads it.
 */
public interface ProgressListener {
}
