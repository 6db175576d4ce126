package com.velbetix.lib.common.utils.ui;

public final class StarTextUtils {
    private StarTextUtils() {
    }

    /**
     * Hides the middle of a phone number, keeping its first three and last four digits:
     * "13812345678" gives "138****5678". Numbers of seven digits or fewer stay as they are.
     */
    public static String getStarPhone(String phone) {
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
