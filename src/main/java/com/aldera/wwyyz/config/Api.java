/*
 * Collects the server endpoint URLs used across the app, each built by appending a fixed path to
 * BASE_URL. BASE_URL is read once, when Api is first initialized, so the wwyyz.api property must
 * be set before any code touches this class; changing it later has no effect on the URLs already
 * built. Most paths sit under /1.0/ and are grouped as account, social, content or external, while
 * the avatar upload path has no version prefix. For a base B, LOGIN_URL is B followed by
 * /1.0/account/Login.
 */
package com.aldera.wwyyz.config;

/**
 * Because BASE_URL comes from System.getProperty, it and every URL built from it are not
 * compile-time constants. They are computed during class initialization, and other classes read
 * them from Api at run time rather than having the values inlined. Each URL is a static final
 * String fixed for the life of the process. Callers add any query or body themselves, since the
 * constants carry only the path.
 */
public class Api {
    /**
     * No trailing slash; every path below starts with "/". The system property wwyyz.api points it
     * elsewhere, such as at the backend stand-in on this machine.
     */
    public static final String BASE_URL = System.getProperty("wwyyz.api", "https://service.example");

    /**登出*/
    public static final String LOGIN_OUT_URL = BASE_URL + "/1.0/account/LoginOut";


    /**发送注册验证码*/
    public static final String REG_CODE_URL = BASE_URL + "/1.0/account/SendRegVCode";

    /**注册*/
    public static final String REGISTER_URL = BASE_URL + "/1.0/account/Register";

    /**账号登录*/
    public static final String LOGIN_URL = BASE_URL + "/1.0/account/Login";

    /**微信登录*/
    public static final String WX_LOGIN_URL = BASE_URL + "/1.0/account/WxLogin";

    /**找回密码验证码*/
    public static final String FIND_CODE_URL = BASE_URL + "/1.0/account/SendFindVCode";

    /**找回密码提交*/
    public static final String FIND_PSW_URL = BASE_URL + "/1.0/account/FindPwd";

    /**修改密码*/
    public static final String CHANGE_PSW_URL = BASE_URL + "/1.0/account/ModifyPwd";

    /**上传头像*/
    public static final String UPDATE_AVATAR_URL = BASE_URL + "/Upload/Avatar";

    /**更改昵称*/
    public static final String CHANGE_NICK_URL = BASE_URL + "/1.0/account/ModifyNickName";

    /**获取邀请信息*/
    public static final String GET_INVITATION_URL = BASE_URL + "/1.0/account/InviteInfo";

    /**输入邀请码*/
    public static final String INPUT_INVITATION_URL = BASE_URL + "/1.0/account/UseInviteCode";

    /**消息通知*/
    public static final String GET_NOTIFICATION_URL = BASE_URL + "/1.0/social/Announcements";

    /**签到金币列表*/
    public static final String GET_SIGN_LIST_URL = BASE_URL + "/1.0/social/SignInRank";

    /**消费金额列表*/
    public static final String GET_EXPENSE_LIST_URL = BASE_URL + "/1.0/social/CostRank";

    /**抓取幸运列表*/
    public static final String GET_LUCKY_LIST_URL = BASE_URL + "/1.0/social/LuckyRank";

    /**获取首页*/
    public static final String GET_HOME_URL = BASE_URL + "/1.0/content/HomePageInfo";

    /**获取所有娃娃列表*/
    public static final String GET_PRODUCTS_URL = BASE_URL + "/1.0/content/ProductList";

    /**获取账户信息*/
    public static final String GET_USERINFO_URL = BASE_URL + "/1.0/account/AccountInfo";

    /**获取个人积分页面信息*/
    public static final String GET_INTEGRAL_URL = BASE_URL + "/1.0/account/IntegralPageInfo";

    /**获取收货地址*/
    public static final String GET_MY_ADDRESS_URL = BASE_URL + "/1.0/content/DeliveryList";

    /**全国行政区划*/
    public static final String GET_ADDRESS_URL = BASE_URL + "/1.0/content/AreaList";

    /**保存收货地址*/
    public static final String SAVE_ADDRESS_URL = BASE_URL + "/1.0/content/ModifyDelivery";

    /**我的玩具之获取-送货详情*/
    public static final String GET_TOY_DETAIL_URL = BASE_URL + "/1.0/account/ApplyAwardSendInfo";

    /**我的玩具之支付运费*/
    public static final String PAY_TO_SHIPMENTS_URL = BASE_URL + "/1.0/account/CommitApplyAwardSend";

    /**签到*/
    public static final String SIGN_URL = BASE_URL + "/1.0/account/DoSignIn";

    /**获取充值列表*/
    public static final String GET_RECHARGE_URL = BASE_URL + "/1.0/account/GlobalConfigInfo";

    /**积分兑换金币*/
    public static final String SEND_INTEGRAL_URL = BASE_URL + "/1.0/account/IntegralExchangeCurrency";

    /**积分记录*/
    public static final String GET_INTEGRAL_RECORD_URL = BASE_URL + "/1.0/account/IntegralHistory";

    /**金币记录*/
    public static final String GET_COIN_RECORD_URL = BASE_URL + "/1.0/account/CurrencyHistory";

    /**领取新用户红包*/
    public static final String GET_PACKET_URL = BASE_URL + "/1.0/account/NewCustomerBonus";

    /**奖品兑换成金币*/
    public static final String EXCHANGE_COIN_URL = BASE_URL + "/1.0/account/AwardExchangeToCurrency";

    /**获取抓娃娃记录*/
    public static final String GET_CATCH_RECORD_URL = BASE_URL + "/1.0/account/CatchHistory";

    /**获取已抓到的娃娃*/
    public static final String GET_MY_TOYS_URL = BASE_URL + "/1.0/account/CatchWinHistory";

    /**检查版本更新*/
    public static final String CHECK_UPDATE_URL = BASE_URL + "/1.0/external/CheckAppUpdate";
}
