package com.obbero.yidingds;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

/**
 * Starts the replacement server on a loopback port and points the app at it (the yidingds.api
 * setting is read when HttpMethods loads; each test starts from the seed data), and waits for replies.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    /** Starts the server with fresh seed data, on the port the app already points at if there is one. */
    public static synchronized String start() {
        try {
            if (server != null) {
                int port = server.port();
                server.stop();
                server = ApiServer.start(port);
            } else {
                server = ApiServer.start(0);
                System.setProperty("yidingds.api", server.baseUrl());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty("yidingds.api");
    }

    public static ApiServer server() {
        return server;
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
