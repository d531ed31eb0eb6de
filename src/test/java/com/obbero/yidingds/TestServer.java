package com.obbero.yidingds;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

/**
 * Starts the replacement server once per test JVM on a loopback port and points the app at it
 * (the yidingds.api setting is read when HttpMethods loads), and waits for replies.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized String start() {
        if (System.getProperty("yidingds.api") == null) {
            try {
                server = ApiServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yidingds.api", server.baseUrl());
        }
        return System.getProperty("yidingds.api");
    }

    /** Runs the main looper until the condition holds: replies come on the io thread, then post to main. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
