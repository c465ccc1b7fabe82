/*
 * Wraps one server call as a Volley request. The constructor picks GET or POST and fixes the URL
 * from the request type. Volley then asks for headers and body when it sends, parses the bytes on
 * a worker thread, and delivers the result to the listener on the main thread.
 */
package com.lorbevex.lufe.Common;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorbevex.lufe.model.AccesstokenDTO;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A call to the studio server: the DTO goes out as a JSON body (none means a GET), the kept access
 * token goes in the Authorization header, and the answer comes back parsed into the type's class
 * as APIResponse.data.
 */
public class APIRequest extends Request<APIResponse> {

    /**
     * One Gson instance is shared by all requests; Gson is thread-safe, which matters because
     * parsing runs off the main thread.
     */
    private static final Gson gson = new Gson();
    private final ServerAPICalls.APIRequestType requestType;
    private final Object requestDTO;
    private final Response.Listener<APIResponse> listener;

    public APIRequest(ServerAPICalls.APIRequestType requestType, Object requestDTO,
                      Response.Listener<APIResponse> listener, Response.ErrorListener errorListener) {
        // For example, clogin with a login DTO becomes a POST to the base URL plus user/login,
        // while cmyorders with null becomes a GET.
        super(requestDTO == null ? Method.GET : Method.POST, ServerAPICalls.getURL(requestType), errorListener);
        this.requestType = requestType;
        this.requestDTO = requestDTO;
        this.listener = listener;
        // With caching off, every call reaches the server instead of being answered from Volley's
        // cache.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read from preferences each time headers are built, so a new login applies
        // to the next request. It is sent as stored, with no scheme prefix, and with no login the
        // header is simply absent.
        AccesstokenDTO accessTokenInfo = new AppSharedPreference().getAccessTokenInfo();
        if (accessTokenInfo != null) {
            headers.put("Authorization", accessTokenInfo.getAccessToken());
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestDTO == null ? null : gson.toJson(requestDTO).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<APIResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            APIResponse apiResponse = new APIResponse();
            // The charset comes from the Content-Type header, falling back to UTF-8. Bad JSON
            // becomes a ParseError, which Volley hands to the error listener instead of the
            // listener.
            apiResponse.data = gson.fromJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")),
                    requestType.responseClass);
            return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(APIResponse response) {
        listener.onResponse(response);
    }
}
