package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for Fabric's device helpers that the app reads.
 */
public class CommonUtils {

    /**
     * True when the build is signed with test keys or an su binary is present.
     */
    public static boolean isRooted(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The CPU architecture as a code: 0 X86_32, 1 X86_64, 2 ARM_UNKNOWN, 3 PPC, 4 PPC64, 5 ARMV6,
     * 6 ARMV7, 7 UNKNOWN, 8 ARMV7S, 9 ARM64.
     */
    public static int getCpuArchitectureInt() {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
        if (abi == null) {
            return 7;
        }
        abi = abi.toLowerCase(Locale.US);
        if (abi.equals("arm64-v8a") || abi.equals("aarch64") || abi.equals("arm64")) {
            return 9;
        }
        if (abi.equals("armeabi-v7a") || abi.startsWith("armv7")) {
            return 6;
        }
        if (abi.equals("armeabi") || abi.startsWith("armv6")) {
            return 5;
        }
        if (abi.startsWith("arm")) {
            return 2;
        }
        if (abi.equals("x86_64") || abi.equals("amd64")) {
            return 1;
        }
        if (abi.equals("x86") || abi.equals("i386") || abi.equals("i686")) {
            return 0;
        }
        if (abi.equals("ppc64")) {
            return 4;
        }
        if (abi.equals("ppc")) {
            return 3;
        }
        return 7;
    }
}
