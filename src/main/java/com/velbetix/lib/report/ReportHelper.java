/*
 * Collects device and network details as strings, such as device ID, network type with a VPN flag,
 * SIM operator and a short ping summary. Every method is static and stateless, and most return an
 * empty string or an error text instead of throwing when a lookup is unavailable.
 */
package com.velbetix.lib.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReportHelper {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        // Any exception, such as a missing phone-state permission, is logged and turned into an
        // empty string.
        try {
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return mTelephony.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNetIp(Context context) {
        // todo 获取公网ip
        return "";
    }

    /**
     * Returns the active network's type name with -VPN appended when a VPN network is connected,
     * for example "WIFI-VPN", or an empty string when there is no active network.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "";
        }
        String type = networkInfo.getTypeName();
        NetworkInfo vpnInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (vpnInfo != null && vpnInfo.isConnected()) {
            type += "-VPN";
        }
        return type;
    }

    /**
     * Runs two echo requests with a 10-second deadline and returns only the first three lines of
     * output; a missing line shows up as "null" in the result.
     */
    public static String getPingResult(String url) {
        Process process = null;
        try {
            // The host is passed as a single argument so it cannot add further arguments to the command
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "2", "-w", "10", url.replaceFirst("https?://", "")});
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = bufferedReader.readLine();
            String avg = bufferedReader.readLine();
            String result = bufferedReader.readLine();
            // Waiting for the process before closing the reader lets the command finish; the
            // finally block destroys it on every path.
            process.waitFor();
            bufferedReader.close();

            return line + "\n" + avg + "\n" + result;
        } catch (Exception exception) {
            return "Exception:" + exception.toString();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Returns the operator name and code joined by a dash, for example "Mobile-46000"; failures
     * give an empty string.
     */
    public static String getSimOperator(Context context) {
        try {
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorCode = mTelephony.getSimOperator();
            String operator = getSimOperatorName(operatorCode);
            return operator + "-" + operatorCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Codes not listed below, including an empty string, map to "Other"; a null code makes the
     * switch throw NullPointerException, which getSimOperator catches.
     */
    public static String getSimOperatorName(String simOperator) {
        String operatorName = "Other";
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                operatorName = "Mobile";//中国移动
                break;
            case "46001":
            case "46006":
            case "46009":
                operatorName = "Unicom";//中国联通
                break;
            case "46003":
            case "46005":
            case "46011":
                operatorName = "Telecom";//中国电信
                break;
            case "46020":
                operatorName = "Tietong";//中国铁通
                break;
        }
        return operatorName;
    }

}
