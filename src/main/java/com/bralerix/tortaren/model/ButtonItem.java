/*
 * Models one cell of the DIY button list and works out its display status from three sources:
 * ButtonManager's shared downloading map, whether it is a built-in style, and the button and
 * failure flag set by callers. updateStatus stores the result, and getStatus returns only the last
 * stored value, so callers must call updateStatus again after a download starts, ends or fails.
 * Position is kept for the caller and is not used here.
 */
package com.bralerix.tortaren.model;

import com.bralerix.request.RequestManager;

import org.json.JSONObject;

import theme.button.ButtonManager;

/**
 * One cell of the creator's button list: a style's id, icon, icon background colour and download
 * address, and the button it gives once downloaded. Status: 1 downloading, 2 ready, 3 failed,
 * 0 not downloaded.
 */
public class ButtonItem {
    private final String id;
    private final String icon;
    private final String iconBackgroundColor;
    private final String downloadUrl;
    private ButtonInfo buttonInfo;
    private boolean downloadFail;
    private int status;
    private int position;

    public ButtonItem(String id, String icon, String iconBackgroundColor, String downloadUrl) {
        this.id = id;
        this.icon = icon;
        this.iconBackgroundColor = iconBackgroundColor;
        this.downloadUrl = downloadUrl;
    }

    /** A style of the remote config: {"id", "icon", "icon_background_color", "download_url"}. */
    public ButtonItem(JSONObject json) {
        // Missing keys give "" for id, icon and download_url, and the given default for the
        // colour; icon and download_url go through RequestManager.resolve, while id stays as it
        // is.
        this(json.optString("id"), RequestManager.resolve(json.optString("icon")),
                json.optString("icon_background_color", "#1E1E1E"), RequestManager.resolve(json.optString("download_url")));
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public boolean isFlat() {
        // Built-in ids match by string, so a remote style with id "0" also counts as flat.
        return ButtonInfo.getFlat().id.equals(id);
    }

    public boolean isNormal() {
        return ButtonInfo.getNormal().id.equals(id);
    }

    /**
     * Read only when the item is neither downloading nor ready.
     */
    public void setDownloadFail(boolean downloadFail) {
        this.downloadFail = downloadFail;
    }

    public void updateStatus() {
        boolean downloading;
        ButtonManager manager = ButtonManager.getInstance();
        // The lock covers only the key lookup; the status is decided after it is released.
        synchronized (manager.downloading) {
            downloading = manager.downloading.containsKey(id);
        }
        // Checked first, so a style being retried after a failure shows 1, not 3.
        if (downloading) {
            status = 1;
        } else if (isFlat() || isNormal() || buttonInfo != null) {
            status = 2;
        } else {
            status = downloadFail ? 3 : 0;
        }
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
