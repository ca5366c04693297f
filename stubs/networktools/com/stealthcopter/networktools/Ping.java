package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for the networktools ping library, which no registry here serves: only the members
 * that PingFragment calls. It pings for real with InetAddress.isReachable (ICMP echo where the
 * process may send it, else a TCP probe) on a thread of its own, and reports each reply and the
 * run's statistics to the listener from that thread. A lost reply has a time of 0.
 */
public class Ping {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int delayMillis = 1000;
    private int times = 1;
    private volatile boolean cancelled = false;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    /**
     * This stub takes any count, and 0 gives no pings. The networktools library instead throws on
     * a count below 0 and pings until cancelled on 0.
     */
    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    /**
     * Stops the run after the ping under way; onFinished still reports what was sent.
     */
    public void cancel() {
        cancelled = true;
    }

    public Ping doPing(PingListener listener) {
        new Thread(() -> {
            InetAddress inetAddress;
            try {
                inetAddress = InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                listener.onError(e);
                return;
            }
            long sent = 0, lost = 0;
            float min = 0, max = 0, total = 0;
            for (int i = 0; i < times && !cancelled; i++) {
                long start = System.nanoTime();
                boolean reachable;
                try {
                    reachable = inetAddress.isReachable(timeOutMillis);
                } catch (IOException e) {
                    reachable = false;
                }
                float timeTaken = reachable ? (System.nanoTime() - start) / 1e6f : 0;
                sent++;
                if (reachable) {
                    min = sent - lost == 1 ? timeTaken : Math.min(min, timeTaken);
                    max = Math.max(max, timeTaken);
                    total += timeTaken;
                } else {
                    lost++;
                }
                listener.onResult(new PingResult(timeTaken));
                if (i + 1 < times && !cancelled) {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            float average = sent > lost ? total / (sent - lost) : 0;
            listener.onFinished(new PingStats(inetAddress, lost, min, average, max));
        }).start();
        return this;
    }
}
