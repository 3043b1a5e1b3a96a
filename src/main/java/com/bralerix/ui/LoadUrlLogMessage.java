/*
 * Lazily builds the log text "load url=" followed by the request's url when invoked.
 */
package com.bralerix.ui;

import android.webkit.WebResourceRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlLogMessage extends Lambda implements Function0 {
    public final WebResourceRequest request;

    public LoadUrlLogMessage(WebResourceRequest webResourceRequest) {
        super(0);
        this.request = webResourceRequest;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("load url=");
        WebResourceRequest webResourceRequest = this.request;
        // The url is read only at invoke time, and a null request gives "load url=null".
        return sb.append(webResourceRequest != null ? webResourceRequest.getUrl() : null).toString();
    }
}
