/*
 * Lazily builds the log text "download url=" followed by the stored url when invoked; a null url
 * is appended as "null".
 */
package com.bralerix.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadUrlLogMessage extends Lambda implements Function0 {
    public final String url;

    public DownloadUrlLogMessage(String str) {
        super(0);
        this.url = str;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("download url=");
        return sb.append(this.url).toString();
    }
}
