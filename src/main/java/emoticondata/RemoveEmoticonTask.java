package emoticondata;

/** Deletes a stored text face; run off the main thread. */
public final class RemoveEmoticonTask implements Runnable {
    public final String title;

    public RemoveEmoticonTask(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        EmoticonStorage.removeEmoticon(title);
    }
}
