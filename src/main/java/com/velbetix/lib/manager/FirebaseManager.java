/*
 * Groups static init and event-logging entry points that take a Context; each method here has an
 * empty body, so a call returns at once with no effect.
 */
package com.velbetix.lib.manager;

import android.content.Context;

public class FirebaseManager {

    public static void init(Context context) {
    }

    public static void logEvent(Context context, String type, String data) {
    }

    public static void logSpotEvent(Context context) {
    }

    public static void logFuturesEvent(Context context) {
    }

    public static void logRechargeEvent(Context context) {
    }

    public static void logSignUpEvent(Context context) {
    }


}
