package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A keyboard theme of the store: names, images, the package zip and the designer.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public Designer author;
    public String icon;
    public String preview;
    public String previewCompress;
    public String download_url;
    public String pushIcon;
    public String pushBanner;
    public String android_raw_zip_url;
    public long noadZipSize;
    public boolean vip;
}
