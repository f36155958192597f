/*
 * Unchecked exception that carries only a detail message.
 */
package com.solnevik.anycore.exception;

public class AnyRuntimeException extends RuntimeException {

    public AnyRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}
