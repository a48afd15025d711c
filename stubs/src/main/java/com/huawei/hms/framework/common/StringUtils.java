/* Stand-in for Huawei HMS framework common (com.huawei.hms.framework, not served by the Maven registry): masks
 * digits and letters in the middle of a message before it is reported. */
package com.huawei.hms.framework.common;

public final class StringUtils {
    private StringUtils() {
    }

    public static String anonymizeMessage(String message) {
        if (message == null || message.length() < 3) return message;
        StringBuilder out = new StringBuilder(message);
        int from = message.length() / 4;
        int to = message.length() - from;
        for (int i = from; i < to; i++) {
            if (Character.isLetterOrDigit(out.charAt(i))) out.setCharAt(i, '*');
        }
        return out.toString();
    }
}
