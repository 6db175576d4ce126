package com.velbetix.apibooster.util.exception;

/**
 * A message that was not processed in time.
 */
public class TimeoutException extends Exception {
    public TimeoutException(String message) {
        super(message);
    }
}
