package com.baijiayun.livebase.context;

/**
 * Stand-in for the SDK's error: a code and a message.
 */
public class LPError extends RuntimeException {
    private final long code;

    public LPError(long code, String message) {
        super(message);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
