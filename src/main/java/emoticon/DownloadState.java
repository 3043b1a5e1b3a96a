/*
 * The four states that EmoticonDetailViewModel.refreshState publishes for the current emoticon.
 */
package emoticon;

public enum DownloadState {
    ADDED,
    ADD,
    DOWNLOAD,
    DOWNLOADING
}
