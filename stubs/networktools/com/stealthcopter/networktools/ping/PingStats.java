package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * Stand-in (see Ping): the address pinged, the replies lost and the times of those that came, in
 * milliseconds.
 */
public class PingStats {
    private final InetAddress address;
    private final long packetsLost;
    private final float minTimeTaken;
    private final float averageTimeTaken;
    private final float maxTimeTaken;

    public PingStats(InetAddress address, long packetsLost, float minTimeTaken, float averageTimeTaken, float maxTimeTaken) {
        this.address = address;
        this.packetsLost = packetsLost;
        this.minTimeTaken = minTimeTaken;
        this.averageTimeTaken = averageTimeTaken;
        this.maxTimeTaken = maxTimeTaken;
    }

    public InetAddress getAddress() {
        return address;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public float getMinTimeTaken() {
        return minTimeTaken;
    }

    public float getAverageTimeTaken() {
        return averageTimeTaken;
    }

    public float getMaxTimeTaken() {
        return maxTimeTaken;
    }
}
