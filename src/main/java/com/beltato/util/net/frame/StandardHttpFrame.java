/*
 * Performs blocking HTTP requests with HttpURLConnection and returns the response body as a
 * string. doRequest picks GET with doGetUrl, or POST with getUrl and getPostParams, and passes the
 * call to doHttp. doHttp sends POST parameters form-encoded and accepts only status 200. It turns
 * every failure into HttpRequestException, carrying the server status for replies other than 200,
 * or -1 for bad URLs and other errors.
 */
package com.beltato.util.net.frame;

import com.beltato.util.net.HttpRequestException;
import com.beltato.util.net.NLog;
import com.beltato.util.net.NetFrameCallback;
import com.beltato.util.net.model.HttpRequestModel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class StandardHttpFrame implements NetFrameCallback {

    /**
     * HttpUrlConnection访问网络
     *
     * @param path
     * @param params
     * @return
     * @throws HttpRequestException
     */
    public String doHttp(String path, Map<String, Object> params) throws HttpRequestException {
        NLog.d("开始执行网络请求: " + path + "\n post参数:" + params);
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only null params means GET. An empty map still sends a POST, with an empty body.
            conn.setRequestMethod(params == null ? "GET" : "POST");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setDoInput(true);
            if (params != null) {
                conn.setDoOutput(true);
                // 获得conn的输出流
                PrintWriter out = new PrintWriter(conn.getOutputStream());
                Iterator<String> keyset = params.keySet().iterator();
                boolean first = true;
                while (keyset.hasNext()) {
                    String key = keyset.next();
                    // Writes '&' before every pair except the first. For example, {a=1, b="x y"}
                    // becomes "a=1&b=x+y" in map iteration order. A null value is sent as the text
                    // "null".
                    if (!first) {
                        out.write("&");
                    }
                    out.write(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(params.get(key) + "", "UTF-8"));
                    first = false;
                }
                out.flush();
                // Closing the writer finishes the body before the response is read.
                out.close();
            }
            conn.connect();
            // Any status other than 200, including other 2xx codes, throws with the code and the
            // server's message.
            if (conn.getResponseCode() != 200) {
                throw new HttpRequestException(conn.getResponseCode(), "http response = " + conn.getResponseCode() + "\n" + conn.getResponseMessage());
            } else {
                NLog.d("===http请求结果===" + conn.getResponseCode());
                BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                ByteArrayOutputStream dataOutputStream = new ByteArrayOutputStream();
                byte[] buffs = new byte[1024];
                int length = -1;
                // Copies the body into memory in 1 KB chunks, so the whole response is buffered
                // before it is returned.
                while ((length = bufferedInputStream.read(buffs)) != -1) {
                    dataOutputStream.write(buffs, 0, length);
                    dataOutputStream.flush();
                }
                dataOutputStream.close();
                bufferedInputStream.close();
                // Decodes as UTF-8 whatever charset the response declares.
                String result = dataOutputStream.toString("utf-8");
                return result;
            }
        } catch (HttpRequestException httpRequestException) {
            // Rethrown unchanged so the generic catch below does not wrap it with code -1.
            throw httpRequestException;
        } catch (MalformedURLException e) {
            NLog.d("网络请求错误:" + e);
            throw new HttpRequestException(-1, "url地址错误");
        } catch (Exception e) {
            NLog.d("网络请求错误:" + e);
            throw new HttpRequestException(-1, e);
        }
    }

    // 返回结果
    @Override
    public String doRequest(HttpRequestModel requestModel) throws HttpRequestException {
        switch (requestModel.getRequestType()) {
            case HTTP_GET:
                return doHttp(requestModel.doGetUrl(), null);
            case HTTP_POST:
                return doHttp(requestModel.getUrl(), requestModel.getPostParams());
        }
        // Any request type other than HTTP_GET and HTTP_POST returns null without a request.
        return null;
    }
}
