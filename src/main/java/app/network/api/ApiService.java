package app.network.api;

import static com.beltato.util.net.model.HttpRequestModel.HttpType.HTTP_GET;
import static com.beltato.util.net.model.HttpRequestModel.HttpType.HTTP_POST;

import com.beltato.util.net.NetUtil.HttpCallback;
import com.beltato.util.net.typer.tag.Request;
import com.beltato.util.net.typer.tag.Result;
import com.beltato.util.net.typer.tag.SignParam;

/**
 * 接口映射层
 */
public interface ApiService {

    /**
     * 用户登录
     *
     * @param loginType      登录方式
     * @param openId         openid
     * @param accessToken    token
     * @param nickName       昵称
     * @param headImgUrl     头像地址
     * @param unionId        用户开放unionid
     * @param phone          手机号
     * @param phoneCode      手机验证码
     * @param httpCallback   http回调
     */
    @Request(value = HTTP_POST, url = "/api/user/Login")
    void login(@SignParam("logintype") int loginType,
            @SignParam("openid") String openId,
            @SignParam("token") String accessToken,
            @SignParam("nickname") String nickName,
            @SignParam("headimg") String headImgUrl,
            @SignParam("unionid") String unionId,
            @SignParam("phone") String phone,
            @SignParam("phonecode") String phoneCode,
            @Result HttpCallback httpCallback);


    /**
     * 获取验证码
     *
     * @param phone        手机号
     * @param httpCallback http回调
     */
    @Request(value = HTTP_GET, url = "/api/user/GetPhoneCode")
    void getPhoneCode(@SignParam("phone") String phone,
            @Result HttpCallback httpCallback);


    /**
     * 子帐号登录验证码
     *
     * @param childId  子帐号id
     */
    @Request(value = HTTP_GET, url = "/api/user/childrencode")
    void getChildrenCode(@SignParam("childid") String childId, @Result HttpCallback httpCallback);

    /**
     * 游戏列表
     *
     * @param gameTypeId     游戏类型id
     * @param currentPage    当前页码
     * @param pageSize       每页条数
     */
    @Request(value = HTTP_GET, url = "/api/game/list")
    void getGameList(@SignParam("gametype") long gameTypeId, @SignParam("gamename") String gameName, @SignParam("currentpage") int currentPage,
            @SignParam("pagesize") int pageSize, @Result HttpCallback httpCallback);




    /**
     * 从数据字典中获取d1001数据列表
     */
    @Request(value = HTTP_GET, url = "/api/DictConf/Code")
    @SignParam(constKey = {"code", "dict"}, constValue = {"d1001", "1"})
    void getD1001Dict(@Result HttpCallback httpCallback);

    /**
     * 从数据字典中获取游戏类型列表
     */
    @Request(value = HTTP_GET, url = "/api/DictConf/Code")
    @SignParam(constKey = {"code", "dict"}, constValue = {"gametype", "0"})
    void getGameTypeDict(@Result HttpCallback httpCallback);

    /**
     * 从数据字典中获取d1002数据列表
     */
    @Request(value = HTTP_GET, url = "/api/DictConf/Code")
    @SignParam(constKey = {"code", "dict"}, constValue = {"d1002", "1"})
    void getD1002Dict(@Result HttpCallback httpCallback);


    /**
     * 获取用户信息
     *
     * @param customerId customerId
     */
    @Request(value = HTTP_GET, url = "/api/user/info")
    @SignParam(constKey = {"all"}, constValue = {"1"})
    void getUserInfo(@SignParam("userid") String customerId, @SignParam("token") String token, @Result HttpCallback httpCallback);

    /**
     * 获取子帐号状态
     */
    @Request(value = HTTP_POST, url = "/api/user/childstatus")
    void getChildStatus(@Result HttpCallback httpCallback);

    /**
     * 获取排队号码
     *
     * @param gameId 游戏id
     */
    @Request(value = HTTP_GET, url = "/api/queue/takeno")
    void getTakeNo(@SignParam("gameid") String gameId, @Result HttpCallback httpCallback);


    /**
     * 排队进度
     *
     * @param takeId 排队号
     * @param timeMark 时间戳
     */
    @Request(value = HTTP_GET, url = "/api/queue/progressin")
    void getQueueProgress(@SignParam("takeid") String takeId,
            @SignParam("unixstamp") String timeMark, @Result HttpCallback callback);


    /**
     * 发送游戏心跳包
     *
     * @param gameId   游戏id
     * @param deviceId 设备id
     * @param timeMark 时间戳
     */
    @Request(value = HTTP_POST, url = "/api/game/heartbeat")
    void sendHeartbeat(@SignParam("gameid") String gameId,
            @SignParam("deviceid") String deviceId,
            @SignParam("unixstamp") String timeMark,
            @SignParam("first") int first,
            @Result HttpCallback httpCallback);

    /**
     * 游戏退出
     *
     * @param gameId   游戏id
     * @param deviceId 设备id
     * @param outType  退出方式
     */
    @Request(value = HTTP_POST, url = "/api/game/logout")
    void logout(@SignParam("gameid") String gameId, @SignParam("deviceid") String deviceId, @SignParam("outtype") int outType);

    /**
     * 游戏退出
     *
     * @param gameId   游戏id
     * @param deviceId 设备id
     * @param outType  退出方式
     */
    @Request(value = HTTP_POST, url = "/api/game/logout")
    void logoutWithCallback(@SignParam("gameid") String gameId, @SignParam("deviceid") String deviceId, @SignParam("outtype") int outType,
            @Result HttpCallback httpCallback);

    /**
     * 取消排队
     *
     * @param gameId 游戏id
     * @param takeNo 排队号码
     */
    @Request(value = HTTP_POST, url = "/api/queue/cancel")
    void cancelQueue(@SignParam("gameid") String gameId, @SignParam("takeid") String takeNo);


    /**
     * 用户游玩历史列表
     *
     * @param gameTypeId     游戏类型id
     * @param currentPage    当前页码
     * @param pageSize       每页条数
     */
    @Request(value = HTTP_GET, url = "/api/game/historyList")
    void getHistoryList(@SignParam("gametype") long gameTypeId, @SignParam("gamename") String gameName, @SignParam("currentpage") int currentPage,
            @SignParam("pagesize") int pageSize, @Result HttpCallback httpCallback);


    /**
     * 获取广告列表
     */
    @Request(value = HTTP_GET, url = "/api/game/ad")
    void getAd(@Result HttpCallback httpCallback);

    /**
     * 获取app更新版本
     */
    @Request(value = HTTP_GET, url = "/api/update")
    void getUpdate(@Result HttpCallback httpCallback);

    /**
     * 充值配置
     */
    @Request(value = HTTP_GET, url = "/api/recharge/configs")
    void getRechargeConfigs(@Result HttpCallback httpCallback);

    /**
     * 服务器域名地址列表
     */
    @Request(type = 0,value = HTTP_GET, url = "/api/url")
    void getUrl(@Result HttpCallback httpCallback);

    /**
     * 获取自动续费状态
     */
    @Request(value = HTTP_GET, url = "/api/user/autopaystatus")
    void getAutoPayStatus(@Result HttpCallback httpCallback);

    /**
     * 关闭自动续费
     *
     * @param id 项目id
     */
    @Request(value = HTTP_GET, url = "/api/user/closeautopay")
    void closeAutoPay(@SignParam("itemid") int id, @Result HttpCallback httpCallback);


    /**
     * 创建订单
     * @param payType 支付类型
     * @param itemId  充值配置ID
     * @param signState 是否续费
     */
    @Request(value = HTTP_POST, url = "/api/recharge/create")
    void createRecharge(@SignParam("paytype") int payType, @SignParam("itemid") String itemId, @SignParam("renewal") int signState, @Result HttpCallback httpCallback);

    /**
     * 时间设置
     */
    @Request(value = HTTP_POST, url = "/api/user/SetTime")
    void setTime(@SignParam("settype") int setType, @SignParam("setvalue") String setValue,  @Result HttpCallback httpCallback);

    /**
     * 获取邀请码
     */
    @Request(value = HTTP_GET, url = "/api/user/getinvitecode")
    void getInviteCode(@Result HttpCallback httpCallback);
}
