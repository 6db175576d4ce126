package com.velbetix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import exchange.standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, against the stand-in exchange server. The test class is
 * {@code @LazyApplication(LazyLoad.ON)}, so Robolectric creates the manifest's Application only
 * after the app's own manual-server setting (SharedPreferences "status_database", the keys that
 * SelectServerActivity and SharedStatusUtils keep) points at the stand-in.
 */
public final class StandInStart {
    private static final String PACKAGE = "com.velbetix.app";

    private StandInStart() {
    }

    /** Starts the stand-in server, stores the setting, then creates the Application. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer().start();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("status_database.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <boolean name=\"USE_MANUAL_SERVER2\" value=\"true\" />\n"
                + "    <string name=\"MANUAL_SERVER_URL2\">" + server.getApiUrl() + "</string>\n"
                + "    <string name=\"MANUAL_SOCKET_URL2\">" + server.getWsUrl() + "</string>\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        RuntimeEnvironment.getApplication();
        return server;
    }

    /** The activity the app started last, created and shown as the system would. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
