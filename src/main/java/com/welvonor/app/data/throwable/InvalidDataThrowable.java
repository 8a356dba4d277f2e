package com.welvonor.app.data.throwable;

/**
 * Throwable class that does output message for json data that is invalid
 */
public class InvalidDataThrowable extends Throwable {

    /**
     * The message is fixed and carries no detail about which part of the json was invalid.
     */
    @Override
    public String getMessage() {
        return "Invalid data json";
    }
}
