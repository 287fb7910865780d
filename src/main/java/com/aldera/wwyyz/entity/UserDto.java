/*
 * Holds account fields: three double amounts, two int values, and strings for names, contact,
 * identifiers, a token and an avatar. Every setter takes a lowercase parameter and assigns the
 * capitalized field directly, with no validation, so numbers start at 0 and strings at null until
 * set.
 */
package com.aldera.wwyyz.entity;

public class UserDto {
    /**
     * An int while the amounts below are doubles; it is 0 until set.
     */
    private int IdentityNo;
    /**
     * Currency and AccumulateCurrency are independent fields, so setCurrency does not add to the
     * accumulated total.
     */
    private double Currency;
    private double AccumulateCurrency;
    private double Integral;
    private int AccountLevel;
    /**
     * Not derived from AccountLevel here, so both must be set for them to match.
     */
    private String AccountLevelDescription;
    private String NickName;
    private String Mobile;
    private String NativeId;
    /**
     * Held as plain text in the object and returned unchanged by getAccessToken.
     */
    private String AccessToken;
    private String Avatar;


    public int getIdentityNo() {
        return IdentityNo;
    }

    public void setIdentityNo(int identityNo) {
        IdentityNo = identityNo;
    }

    public double getCurrency() {
        return Currency;
    }

    public void setCurrency(double currency) {
        Currency = currency;
    }

    public double getAccumulateCurrency() {
        return AccumulateCurrency;
    }

    public void setAccumulateCurrency(double accumulateCurrency) {
        AccumulateCurrency = accumulateCurrency;
    }

    public double getIntegral() {
        return Integral;
    }

    public void setIntegral(double integral) {
        Integral = integral;
    }

    public int getAccountLevel() {
        return AccountLevel;
    }

    public void setAccountLevel(int accountLevel) {
        AccountLevel = accountLevel;
    }

    public String getAccountLevelDescription() {
        return AccountLevelDescription;
    }

    public void setAccountLevelDescription(String accountLevelDescription) {
        AccountLevelDescription = accountLevelDescription;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNativeId() {
        return NativeId;
    }

    public void setNativeId(String nativeId) {
        NativeId = nativeId;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }
}
