/*
 * Splits an auth result map into its status, result code and user id; resultStatus is kept as
 * given, the other two are parsed from the result text.
 */
package com.gallelia.longyue.app.utils;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus ("9000" is done) and result, a
 * "key=value&..." text holding result_code ("200" is granted) and user_id.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String user_id;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result text, resultCode and user_id stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first "=" only keeps values that contain "=" intact; a pair with no
            // "=" gets an empty value.
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            // The length check keeps a lone quote from being treated as both ends: "\"abc\""
            // becomes abc, while "\"" stays as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (kv[0].equals("result_code")) {
                resultCode = value;
            } else if (kv[0].equals("user_id")) {
                user_id = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUser_id() {
        return user_id;
    }
}
