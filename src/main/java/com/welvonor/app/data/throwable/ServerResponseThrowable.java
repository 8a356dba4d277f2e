/*
 * Wraps a server ErrorResponse.Error so callers can read its code and messages through the
 * Throwable type. Every getter reads the stored error, so it must not be null.
 */
package com.welvonor.app.data.throwable;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

/**
 * Throwable class that represents server error to client
 */
public class ServerResponseThrowable extends Throwable {
    private ErrorResponse.Error mError;

    public ServerResponseThrowable(ErrorResponse.Error error) {
        this.mError = error;
    }

    public int getErrorCode() {
        return mError.getCode();
    }

    @Override
    public String getMessage() {
        return mError.getMessage();
    }

    /**
     * A null detail message comes back as an empty string, never as null.
     */
    public String getDetailMessage() {
        if (mError.getDetailMessage() != null) {
            return mError.getDetailMessage();
        } else {
            return "";
        }
    }
}
