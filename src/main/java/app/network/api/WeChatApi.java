/*
 * Declares the WeChat OAuth calls bound in ApiHolder with RequestLogHandler. Their URLs are
 * absolute, and their parameters are sent unsigned.
 */
package app.network.api;

import static com.beltato.util.net.model.HttpRequestModel.HttpType.HTTP_GET;

import com.beltato.util.net.NetUtil;
import com.beltato.util.net.typer.tag.NoSignParam;
import com.beltato.util.net.typer.tag.Request;
import com.beltato.util.net.typer.tag.Result;

public interface WeChatApi {

    /**
     * Exchanges an authorization code for an access token and openid, which getUserInfo needs
     * next.
     */
    @Request(value = HTTP_GET, url = "https://api.weixin.qq.com/sns/oauth2/access_token")
    void getAccessToken(@NoSignParam("appid") String appId,@NoSignParam("secret") String secret,@NoSignParam("code") String code,@NoSignParam("grant_type") String grant_type,@Result NetUtil.HttpCallback httpCallback);

    @Request(value = HTTP_GET, url = "https://api.weixin.qq.com/sns/userinfo")
    void getUserInfo(@NoSignParam("access_token") String access_token,@NoSignParam("openid") String openId,@Result NetUtil.HttpCallback httpCallback);

}
