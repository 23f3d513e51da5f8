package com.calvatro.wisdom.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

/**
 * Input checks for the entitlement-check form, and the JSON requests sent to the face server.
 */
public class SettingUtil {

    private static final Pattern ID = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private SettingUtil() {
    }

    // Form checks: 18-digit resident ID with its GB 11643 check digit (x or X), Chinese name of
    // 2 to 15 characters whose parts may be joined by '·', and an 11-digit mainland mobile number.

    public static boolean isLegalId(String id) {
        if (id == null || !ID.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean isLegalName(String name) {
        if (name == null || !NAME.matcher(name).matches()) {
            return false;
        }
        int length = name.replace("\u00b7", "").length();
        return length >= 2 && length <= 15;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    // Face-server requests: {"fnId": ..., "head": {"sessionId", "invokeTime"}, "data": {inputs}},
    // the same shape as the answers read into data.aeye.Result. Before login there is no session,
    // so sessionId is sent empty.

    public static String createUserLogin(String idNo, String name) {
        JSONObject data = new JSONObject();
        data.put("idNo", idNo);
        data.put("name", name);
        return request("userLogin", "", data);
    }

    public static String createGetBaseInfo(String idNo, String name) {
        JSONObject data = new JSONObject();
        data.put("idNo", idNo);
        data.put("name", name);
        return request("getBaseInfo", "", data);
    }

    public static String createIfCanIdentify(String busiType, long sysNo, String sessionId, int sysCode) {
        JSONObject data = new JSONObject();
        data.put("busiType", busiType);
        data.put("sysNo", sysNo);
        data.put("sysCode", sysCode);
        return request("ifCanIdentify", sessionId, data);
    }

    public static String createBackendRecognize(long batchId, String image, long sysNo, String sessionId, int sysCode) {
        JSONObject data = new JSONObject();
        data.put("batchId", batchId);
        data.put("image", image);
        data.put("sysNo", sysNo);
        data.put("sysCode", sysCode);
        return request("backendRecognize", sessionId, data);
    }

    public static String completeIdentify(long batchId, int result, long sysNo, String sessionId, int sysCode) {
        JSONObject data = new JSONObject();
        data.put("batchId", batchId);
        data.put("result", result);
        data.put("sysNo", sysNo);
        data.put("sysCode", sysCode);
        return request("completeIdentify", sessionId, data);
    }

    private static String request(String fnId, String sessionId, JSONObject data) {
        JSONObject head = new JSONObject();
        head.put("sessionId", sessionId == null ? "" : sessionId);
        head.put("invokeTime", System.currentTimeMillis());
        JSONObject request = new JSONObject();
        request.put("fnId", fnId);
        request.put("head", head);
        request.put("data", data);
        return request.toJSONString();
    }
}
