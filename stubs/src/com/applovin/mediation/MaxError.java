// Stand-in for AppLovin MAX's error (com.applovin.mediation.MaxError): a code and a message.
package com.applovin.mediation;

public final class MaxError {
    /** MAX's code for showing a full-screen ad that is not loaded. */
    public static final int FULLSCREEN_AD_NOT_READY = -24;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
