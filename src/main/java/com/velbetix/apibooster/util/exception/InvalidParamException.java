package com.velbetix.apibooster.util.exception;

/**
 * A request or subscribe parameter that APIBooster cannot serve.
 */
public class InvalidParamException extends Exception {
    public InvalidParamException(String message) {
        super(message);
    }
}
