package com.velbetix.account;

import com.velbetix.app.StandInStart;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import exchange.standin.StandInServer;

/** The opening the account tests share: the stand-in exchange server, started with the app's setting before each test and closed after it. */
public abstract class StandInTest {
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }
}
