package com.landelia.ali;

import java.util.Map;

/**
 * The answer of Alipay's AuthTask.authV2: its resultStatus, and the result_code and auth_code
 * read from its result value, key=value pairs joined by "&".
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets whether quotes or braces around the values of result are taken off
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result, resultCode and authCode stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without "=" are skipped; only the first "=" splits, so a value keeps any later
            // ones.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // At least two characters, so a lone quote cannot throw in substring; "200" in quotes
            // becomes 200.
            if (removeBrackets && value.length() >= 2
                    && (value.startsWith("\"") && value.endsWith("\"") || value.startsWith("{") && value.endsWith("}"))) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
