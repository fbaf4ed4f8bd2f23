package com.alronix.camera.rxhttp.entity;

import com.alronix.camera.GLApplication;

import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request: the server's code and message when the server refused it, otherwise the
 * transport error's message.
 */
public class ErrorInfo {
    private final Throwable throwable;
    private int errorCode;
    private final String errorMsg;
    private final boolean fromServer;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        fromServer = throwable instanceof ParseException;
        if (fromServer) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
        }
        errorMsg = throwable.getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** Toasts the server's message, or the given text when the server sent none. */
    public void show(String text) {
        Tip.show(fromServer && errorMsg != null ? errorMsg : text);
    }

    public void show(int resId) {
        show(GLApplication.getContext().getString(resId));
    }
}
