package com.stealthcopter.networktools.ping;

/**
 * Stand-in (see Ping): one ping's round-trip time in milliseconds, 0 when no reply came.
 */
public class PingResult {
    private final float timeTaken;

    public PingResult(float timeTaken) {
        this.timeTaken = timeTaken;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
