package app.network;

import retrofit2.Response;

/**
 * An HTTP answer as the older request callbacks read it: raw.code is the status (0 when no answer
 * came), raw.message its text.
 */
public final class HttpResponse {
    public static final class Raw {
        public final int code;
        public final String message;

        Raw(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public final Raw raw;

    public HttpResponse(Response<?> response) {
        raw = response == null ? new Raw(0, "") : new Raw(response.code(), response.message());
    }
}
