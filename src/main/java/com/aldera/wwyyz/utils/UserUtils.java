/*
 * Reads and writes the signed-in user's fields in the "UserInfo" preferences, and its token in
 * "HeaderInfo", where OkHttpUtils picks it up as the AccessToken header of each later request.
 * setUser(null) is the sign-out path and clears both. The getters pass a default of 0 for the id
 * and empty text for the rest.
 */
package com.aldera.wwyyz.utils;

import com.aldera.wwyyz.entity.UserDto;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;

/**
 * The signed-in user, kept in "UserInfo"; its token goes to "HeaderInfo", which every request
 * carries.
 */
public class UserUtils {
    private static final String USER_INFO = "UserInfo";

    /**
     * Stores the user, or with null clears the user and its token.
     */
    public static void setUser(UserDto user) {
        // Sign-out removes only AccessToken from "HeaderInfo", so AppChannel and AppName stay
        // there for later requests.
        if (user == null) {
            SharedPrefsUtil.removeAll(USER_INFO);
            SharedPrefsUtil.remove("HeaderInfo", "AccessToken");
            return;
        }
        SharedPrefsUtil.putValue(USER_INFO, "IdentityNo", user.getIdentityNo());
        SharedPrefsUtil.putValue(USER_INFO, "NickName", user.getNickName());
        SharedPrefsUtil.putValue(USER_INFO, "Avatar", user.getAvatar());
        SharedPrefsUtil.putValue(USER_INFO, "AccountLevelDescription", user.getAccountLevelDescription());
        // Written last; from here on every request sends the new token.
        SharedPrefsUtil.putValue("HeaderInfo", "AccessToken", user.getAccessToken());
    }

    public static int getId() {
        return SharedPrefsUtil.getValue(USER_INFO, "IdentityNo", 0);
    }

    public static String getNickName() {
        return SharedPrefsUtil.getValue(USER_INFO, "NickName", "");
    }

    public static void setNickName(String nickName) {
        SharedPrefsUtil.putValue(USER_INFO, "NickName", nickName);
    }

    public static String getAvatar() {
        return SharedPrefsUtil.getValue(USER_INFO, "Avatar", "");
    }

    public static void setAvatar(String avatar) {
        SharedPrefsUtil.putValue(USER_INFO, "Avatar", avatar);
    }

    public static String getAccountLevelDescription() {
        return SharedPrefsUtil.getValue(USER_INFO, "AccountLevelDescription", "");
    }
}
