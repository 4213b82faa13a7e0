/*
 * Exception for a request that failed, with the code HttpTask passes on to the callback.
 */
package com.beltato.util.net;

/**
 * A failed request: the HTTP status, or -1 when there is none.
 */
public class HttpRequestException extends Exception {
    /**
     * An HTTP status, or -1 when no status was received.
     */
    public int code;

    public HttpRequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpRequestException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
