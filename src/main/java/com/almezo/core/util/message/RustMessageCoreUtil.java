package com.almezo.core.util.message;

public class RustMessageCoreUtil {
    public static String getMessage(String code) {
        return getMessage(code, null);
    }

    public static String getMessage(String code, Object[] o) {
        // The cache map is null after destroy, and every lookup then returns an empty string.
        if (RustMessageTempCache.getMessageTemps() == null)
            return "";
        MessageTempInfo tempInfo = RustMessageTempCache.getMessageTemps().get(code);
        if (tempInfo == null)
            return "";
        if (tempInfo.isHasPlace()) {
            if (o == null || o.length == 0) {
                return tempInfo.getMessageTemp();
            }
            StringBuffer result = new StringBuffer();
            int index = 0;
            // Each piece but the last is followed by the argument of the same index, and extra arguments are
            // dropped. Example: pieces ["Hello ", "!"] with {"x"} give "Hello x!".
            for (String str : tempInfo.getTempArray()) {
                result.append(str);
                if (index < o.length && index < tempInfo.getTempArray().length - 1) {
                    result.append(o[index]);
                }
                index++;
            }
            return result.toString();
        }
        return tempInfo.getMessageTemp();
    }
}
