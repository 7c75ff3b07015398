/*
 * Builds Volley HTTP requests and adds them to a RequestQueue supplied by the caller. Each static
 * method takes its headers, body and form fields from a callback object. It reports the reply or a
 * Volley error back through that same object, with errors turned into fixed Chinese labels. When
 * Config.IS_DEBUG is false, several methods encrypt the body with AndroidDes3Util.encode before
 * sending and decrypt the reply with AndroidDes3Util.decode before reading it. The POST methods
 * that read a status field from the reply treat 401 as a lost session and cancel every queued
 * request through cancelAllRequest, while cancelRequest drops only one tag's requests.
 * mImageRequest puts a file cache, keyed on the URL, in front of a Volley ImageRequest.
 */
package demo.mall.com.myapplication.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.priletec.config.Config;
import com.priletec.utils.DebugUtil;
import com.priletec.utils.EncryptUtil;
import com.priletec.utils.FileUtil;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.ui.activity.RLoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and nested callback interfaces, with no fields, so calls share nothing
 * except the RequestQueue and the callback each one is given.
 */
public class VolleyUtil {

    /**
     * Sends a plain GET and passes the reply text to onSuccess untouched, with no decryption and
     * no status-field check. Every error reaches onFailure, with an empty message for error types
     * the chain below does not list. onTimeOut is not called from here.
     */
    public static void getStringRequest(final String tag, final String url, final VolleyResponse response, RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getStringRequest url: " + url);
        StringRequest mRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String content) {
                Log.d(Config.MYTAG, tag + " getStringRequest onResponse: " + content);
                response.onSuccess(content);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    String mErrorMessage="";
                    if(error instanceof AuthFailureError){
                        mErrorMessage="HTTP的身份验证错误";
                    }else if(error instanceof NetworkError){
                            mErrorMessage="网络错误";
                            // Adds the HTTP status only when the server actually answered. A
                            // failure carrying a 502 reply gives the label, the code marker and
                            // 502, while a failure with no reply keeps the bare label.
                            if(error.networkResponse!=null){
                                mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                            }
                    } else if(error instanceof NoConnectionError){
                        mErrorMessage="客户端没有网络连接";
                    }else if(error instanceof ParseError){
                        mErrorMessage="JSON接收错误";
                    }else if(error instanceof ServerError){
                        mErrorMessage="服务器响应错误";
                    }else if(error instanceof TimeoutError){
                        mErrorMessage="超时错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    }
                    response.onFailure(mErrorMessage);
                    Log.d(Config.MYTAG, tag + " getStringRequest onErrorResponse: " + mErrorMessage);
                }
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                return super.parseNetworkResponse(networkResponse);
            }

            // Volley asks for headers when it sends the request. A non-empty map from setHead
            // replaces Volley's default headers entirely, and null or an empty map leaves the
            // defaults. setHead is called up to three times here, so it should return the same map
            // on each call.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getStringRequest Head: " + mHead.toString());
                return mHead;
            }
        };
        // Sets a 15,000 ms socket timeout, zero retries and a backoff multiplier of 1.0. Each
        // request gets exactly one attempt, and a server that stays silent produces a TimeoutError
        // after about 15 seconds.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        Log.d(Config.MYTAG, "getStringRequest URL: " + url);
        // cancelRequest matches on this tag, which lets a caller drop its own pending requests
        // without touching other requests in the shared queue.
        mRequest.setTag(tag);
        mQueue.add(mRequest);
    }


    /**
     * Sends the same GET as the overload above, but it checks the HTTP status before the error
     * type.
     */
    public static void getStringRequest(final Context context,final String tag, final String url, final VolleyResponse response, final RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getStringRequest dialog is showing");
        Log.d(Config.MYTAG, tag + " getStringRequest url: " + url);
        StringRequest mRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String tempcontent) {
                tempcontent.toString();
                Log.d(Config.MYTAG, tag + " getStringRequest onResponse: " + tempcontent.toString());
                if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                    response.onSuccess(tempcontent.toString());
                }else{
                    response.onSuccess(tempcontent.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    String mErrorMessage="";
                    // Catches a 401 reply before the type chain, whatever error class Volley used.
                    // An expired token first cancels every pending request in the queue, including
                    // other tags, then reports onFailure with the token-expired label. Error types
                    // that are neither 401 nor listed below get no callback at all, only the log
                    // line.
                    if (error.networkResponse!=null&&error.networkResponse.statusCode == 401){
                        Log.d(Config.MYTAG, tag + " getStringRequest token失效");
                        mErrorMessage="token失效";
                        cancelAllRequest(mQueue);
                        response.onFailure(mErrorMessage);
                    }else if(error instanceof AuthFailureError){
                        mErrorMessage="HTTP的身份验证错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                        response.onFailure(mErrorMessage);
                    }else if(error instanceof NetworkError){

                            mErrorMessage="网络错误";
                            if(error.networkResponse!=null){
                                mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                            }
                            response.onFailure(mErrorMessage);
                        }
                    else if(error instanceof NoConnectionError){
                        mErrorMessage="客户端没有网络连接";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                        response.onFailure(mErrorMessage);
                    }else if(error instanceof ParseError){
                        mErrorMessage="JSON接收错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                        response.onFailure(mErrorMessage);
                    }else if(error instanceof ServerError){
                        mErrorMessage="服务器响应错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                        response.onFailure(mErrorMessage);
                    }else if(error instanceof TimeoutError){
                        mErrorMessage="超时错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                        response.onFailure(mErrorMessage);
                    }
                    Log.d(Config.MYTAG, tag + " getStringRequest onErrorResponse: " + mErrorMessage);
                }
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                return super.parseNetworkResponse(networkResponse);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getStringRequest Head: " + mHead.toString());
                return mHead;
            }
        };
        mRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        Log.d(Config.MYTAG, "getStringRequest URL: " + url);
        mRequest.setTag(tag);
        mQueue.add(mRequest);
    }

    /**
     * Sends a POST whose reply is handled as text. The body is produced in getBody at send time,
     * and the reply's error_code field decides which callback runs.
     */
    public static void getStringPost(final Context context, final String tag, final String url, final VolleyResponse response, final RequestQueue mQueue) {
        StringRequest mPost = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String tempcontent) {

                String temp = tempcontent.toString();
                String content = "";
                // Uses the reply as-is in debug builds. Otherwise it is decrypted, and if
                // AndroidDes3Util.decode throws, content stays "".
                if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                    content = temp;
                }else{
                    try {
                        content =  AndroidDes3Util.decode(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Log.d(Config.MYTAG, tag + " getStringPost onResponse: " + content.toString());
                // Starts num at 0, so any reply that is not JSON or lacks an integer error_code
                // goes to onFailure. For example, a failed decryption leaves content "". new
                // JSONObject("") then throws, jsonObject stays empty, getInt throws, num is still
                // 0, and onFailure("") runs.
                int num = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    num = jsonObject.getInt("error_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A 401 in the body cancels every request in the queue and calls neither onSuccess
                // nor onFailure, so the caller gets no answer for this request. Only 200 counts as
                // success. Any other code passes the full reply text to onFailure.
                if (num == 401) {
                    cancelAllRequest(mQueue);
                } else if (num == 200) {
                    response.onSuccess(content.toString());
                }else{
                    response.onFailure(content.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               // Network errors report straight to onFailure and timeouts to onTimeOut, each with
               // the status code appended, or with an empty code when there was no reply. Every
               // other type goes to onFailure through the check below, with "" for unlisted types.
               // Each error therefore produces exactly one callback.
               String mErrorMessage="";
                if(error instanceof AuthFailureError){
                    mErrorMessage="HTTP的身份验证错误";
                }else if(error instanceof NetworkError){
                    mErrorMessage="网络错误";
                    response.onFailure(mErrorMessage+" 代码： "+(error.networkResponse!=null?error.networkResponse.statusCode:""));
                }else if(error instanceof NoConnectionError){
                    mErrorMessage="客户端没有网络连接";
                }else if(error instanceof ParseError){
                    mErrorMessage="JSON接收错误";
                }else if(error instanceof ServerError){
                    mErrorMessage="服务器响应错误";
                }else if(error instanceof TimeoutError){
                    mErrorMessage="超时错误";
                    response.onTimeOut( mErrorMessage+" 代码： "+(error.networkResponse!=null?error.networkResponse.statusCode:""));
                }
                if(!(error instanceof NetworkError) && !(error instanceof TimeoutError)){
                    response.onFailure(mErrorMessage);
                }
                Log.d(Config.MYTAG, tag + " getStringPost onErrorResponse: " + mErrorMessage);

            }
        }) {
            // Volley calls getBody when it sends the request, so setJsonParams is read then, not
            // when getStringPost is called. Release builds encrypt the JSON text; if encryption
            // throws, mPostContent stays "" and the form fallback below is used.
            @Override
            public byte[] getBody() throws AuthFailureError {
               String mPostContent="";
                if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                    mPostContent=response.setJsonParams();
                }else{
                    try {
                        mPostContent= AndroidDes3Util.encode(response.setJsonParams());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Log.d(Config.MYTAG, tag + " getStringPost setStringParams: " + mPostContent);
                byte[] result;
                // A non-empty JSON string is sent as raw bytes in the platform default charset.
                // Otherwise super.getBody() URL-encodes the map from getParams as form fields. For
                // example, setJsonParams returning "" while setStringParams adds page=1 sends the
                // page field as a form body.
                if (mPostContent != null && !mPostContent.isEmpty()) {
                    result = mPostContent.getBytes();
                } else {
                    result = super.getBody();
                }
                return result;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Starts a fresh map on every call and lets the callback fill it. These fields are
                // only consulted when the JSON body above is empty.
                Map<String, String> params = new HashMap<String, String>();
                response.setStringParams(params);
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                return super.parseNetworkResponse(networkResponse);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getStringPost Head: " + mHead.toString());
                return mHead;
            }
        };
        mPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        Log.d(Config.MYTAG, "getStringPost URL: " + url);
        mPost.setTag(tag);
        mQueue.add(mPost);
    }


    /**
     * Sends a GET that expects a JSON object reply. JsonObjectRequest parses the body, so a reply
     * that is not a JSON object arrives as a ParseError rather than at onSuccess. Errors are
     * routed as in getStringPost: network errors and timeouts carry the status code, and each
     * error gets exactly one callback.
     */
    public static void getJsonRequest(final Context context, final String tag, final String url, final VolleyResponse response, final RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getJsonRequest url: " + url);
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, url, "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject content) {
                Log.d(Config.MYTAG, tag + " getJsonRequest onResponse: " + content);
                response.onSuccess(content.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String mErrorMessage="";
                if(error instanceof AuthFailureError){
                    mErrorMessage="HTTP的身份验证错误";
                }else if(error instanceof NetworkError){
                    mErrorMessage="网络错误";
                    response.onFailure(mErrorMessage+" 代码： "+(error.networkResponse!=null?error.networkResponse.statusCode:""));
                }else if(error instanceof NoConnectionError){
                    mErrorMessage="客户端没有网络连接";
                }else if(error instanceof ParseError){
                    mErrorMessage="JSON接收错误";
                }else if(error instanceof ServerError){
                    mErrorMessage="服务器响应错误";
                }else if(error instanceof TimeoutError){
                    mErrorMessage="超时错误";
                    response.onTimeOut( mErrorMessage+" 代码： "+(error.networkResponse!=null?error.networkResponse.statusCode:""));
                }
                if(!(error instanceof NetworkError) && !(error instanceof TimeoutError)){
                    response.onFailure(mErrorMessage);
                }
                // Appends the raw status code, or nothing when Volley got no reply, so the log
                // still separates HTTP failures from connection-level ones.
                Log.d(Config.MYTAG, tag + " getJsonRequest onErrorResponse: "+ mErrorMessage+" Error："+(error.networkResponse!=null?error.networkResponse.statusCode:""));
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getJsonRequest Head: " + mHead.toString());
                return mHead;
            }

        };
        mRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        Log.d(Config.MYTAG, tag + " getJsonRequest URL: " + url);
        mRequest.setTag(tag);
        mQueue.add(mRequest);
    }


    /**
     * Sends a POST whose JSON body is computed once, here, at call time, unlike getStringPost,
     * which builds it at send time. Release builds encrypt it; if encryption throws, an empty body
     * is sent.
     */
    public static void getJsonPost(final Context context, final String tag, final String url, final VolleyResponse response, final RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getJsonPost dialog is showing");
        String mPostContent = "";
        if (demo.mall.com.myapplication.config.Config.IS_DEBUG) {
            mPostContent = response.setJsonParams();
        } else {
            try {
                mPostContent = AndroidDes3Util.encode(response.setJsonParams());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(Config.MYTAG, tag + " getJsonPost url: " + url);
        Log.d(Config.MYTAG, tag + " getJsonPost setJsonParams: " + mPostContent);
        // JsonObjectRequest sends mPostContent as the request body in UTF-8 with a JSON content
        // type, and hands its own parse of the reply to the listener.
        JsonObjectRequest mPost = new JsonObjectRequest(Request.Method.POST, url, mPostContent, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject tempcontent) {
                // A release build's reply was already decrypted in parseNetworkResponse.
                String content = tempcontent.toString();
                Log.d(Config.MYTAG, tag + " getJsonPost onResponse: " + content.toString());
                int num = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    num = jsonObject.getInt("error_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses the same error_code rule as getStringPost: 401 cancels the whole queue
                // without a callback, 200 calls onSuccess, and anything else, including a missing
                // field read as 0, calls onFailure with the full JSON text.
                if (num == 401) {
                    cancelAllRequest(mQueue);
                } else if (num == 200) {
                    response.onSuccess(content.toString());
                }else{
                    response.onFailure(content.toString());
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Sends every error here to onFailure, timeouts included. onTimeOut is not used by
                // this method.
                if (error != null) {

                    String mErrorMessage="";
                    if(error instanceof AuthFailureError){
                        mErrorMessage="HTTP的身份验证错误";
                    }else if(error instanceof NetworkError){
                        mErrorMessage="网络错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    } else if(error instanceof NoConnectionError){
                        mErrorMessage="客户端没有网络连接";
                    }else if(error instanceof ParseError){
                        mErrorMessage="JSON接收错误";
                    }else if(error instanceof ServerError){
                        mErrorMessage="服务器响应错误";
                    }else if(error instanceof TimeoutError){
                        mErrorMessage="超时错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    }
                    response.onFailure(mErrorMessage);
                    Log.d(Config.MYTAG, tag + " getJsonPost onErrorResponse: " + mErrorMessage);

                }
            }
        }) {

            // Volley runs parseNetworkResponse on its network thread before delivery, so
            // decryption stays off the main thread. In release builds the raw bytes are read with
            // the charset from the Content-Type header, decrypted and parsed. Any exception
            // becomes a ParseError and reaches the error listener as the JSON-receive label.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                if (demo.mall.com.myapplication.config.Config.IS_DEBUG) {
                    return super.parseNetworkResponse(response);
                }
                try {
                    String content = AndroidDes3Util.decode(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
                    // parseCacheHeaders builds the cache entry from the reply's headers, so
                    // Volley's cache rules still apply to the decrypted result.
                    return Response.success(new JSONObject(content), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getJsonPost Head: " + mHead.toString());
                return mHead;
            }
        };
        mPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        mPost.setTag(tag);
        mQueue.add(mPost);
    }


    /**
     * Sends a POST carrying either a byte array from the callback or the JSON text, with no
     * encryption in either build. The JSON reply goes straight to onSuccess without any
     * status-field check. Timeouts are reported through onFailure.
     */
    public static void getBytePost(final Context context, final String tag, final String url, final VolleyByteResponse response, final RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getBytePost dialog is showing");
        String mPostContent = response.setJsonParams();
        Log.d(Config.MYTAG, tag + " getBytePost url: " + url);
        Log.d(Config.MYTAG, tag + " getBytePost setJsonParams: " + mPostContent);
        JsonObjectRequest mPost = new JsonObjectRequest(Request.Method.POST, url, mPostContent, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject content) {
                Log.d(Config.MYTAG, tag + " getBytePost onResponse: " + content.toString());
                response.onSuccess(content.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {

                    String mErrorMessage="";
                    if(error instanceof AuthFailureError){
                        mErrorMessage="HTTP的身份验证错误";
                    }else if(error instanceof NetworkError){
                        mErrorMessage="网络错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    } else if(error instanceof NoConnectionError){
                        mErrorMessage="客户端没有网络连接";
                    }else if(error instanceof ParseError){
                        mErrorMessage="JSON接收错误";
                    }else if(error instanceof ServerError){
                        mErrorMessage="服务器响应错误";
                    }else if(error instanceof TimeoutError){
                        mErrorMessage="超时错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    }
                    response.onFailure(mErrorMessage);
                    Log.d(Config.MYTAG, tag + " getBytePost onErrorResponse: " + mErrorMessage);

                }
            }
        }) {

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHead = super.getHeaders();
                if (response.setHead() != null && !response.setHead().isEmpty()) {
                    mHead = response.setHead();
                }
                Log.d(Config.MYTAG, tag + " getBytePost Head: " + mHead.toString());
                return mHead;
            }

            // A non-empty array from setByteBody replaces the JSON body entirely. Null or zero
            // length falls back to the setJsonParams text as JsonObjectRequest encodes it.
            // setByteBody is called up to three times, so it should return the same array each
            // time.
            @Override
            public byte[] getBody() {
                byte[] result = super.getBody();
                if (response.setByteBody() != null && response.setByteBody().length != 0) {
                    result = response.setByteBody();
                }
                Log.d(Config.MYTAG, tag + " getBytePost getBody: " + result);
                return result;
            }
        };
        mPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
        mPost.setTag(tag);
        mQueue.add(mPost);
    }

    /**
     * Delivers a bitmap for url from the file cache, or downloads it. A null or empty url returns
     * without calling any callback.
     */
    public static void mImageRequest(final Context context,final String url, final VolleyImageResponse response, final RequestQueue mQueue){
        if (url!=null&&!url.equals("")){
            // Derives the cache file name from the whole URL string through EncryptUtil. Two URLs
            // that differ only in a query parameter are therefore cached as separate files.
            final String filename = EncryptUtil.encryptMD5ToString(url);
            File mImgFile = new File(Config.FILE_IMG,filename+".png");
            // Creates the Config.FILE_IMG directory when the image is missing. mkdirs creates only
            // directories, so the following check still sees the image file as absent and takes
            // the download path.
            if (!mImgFile.exists()) {
                mImgFile.getParentFile().mkdirs();
            }
            if (mImgFile.exists()){
                DebugUtil.debugD("img exists");
               // BitmapFactory.decodeFile returns null when the file cannot be decoded, so
               // onSuccess may receive null for a damaged cache file.
               Bitmap bitmap = BitmapFactory.decodeFile(mImgFile.getAbsolutePath());
                response.onSuccess(bitmap);
            }else{
                DebugUtil.debugD("img not exists");
                // A maxWidth and maxHeight of 0 tell Volley not to scale the image. RGB_565 stores
                // two bytes per pixel and has no alpha channel.
                ImageRequest mRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap img) {
                        // Hands the bitmap to the callback before FileUtil.savePng is tried. A
                        // save that throws is only printed and does not change what the caller
                        // already received.
                        response.onSuccess(img);
                        try {
                            FileUtil.savePng(img,filename);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Auth failures call nothing; network, parse and server errors call
                        // onFailure; timeouts call onTimeOut.
                        if(error instanceof AuthFailureError){

                        }else if(error instanceof NetworkError){
                            response.onFailure();
                        } else if(error instanceof NoConnectionError){
                        }else if(error instanceof ParseError){
                            response.onFailure();
                        }else if(error instanceof ServerError){
                            response.onFailure();
                        }else if(error instanceof TimeoutError){
                            response.onTimeOut();
                        }
                    }
                });
                mRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
                // Tags the request with Config.MYTAG rather than a caller tag, so cancelRequest
                // with that same tag object cancels pending image loads.
                mRequest.setTag(Config.MYTAG);
                mQueue.add(mRequest);
            }
        }
    }

    /**
     * Sends a POST that reads "statusCode" rather than error_code, and on 401 also logs the user
     * out. Debug builds take the JsonObjectRequest branch with a plain JSON body. Release builds
     * take the StringRequest branch, which encrypts the body at send time and decrypts the reply.
     */
    public static void getCommonPost(final Context context, final String tag, final String url, final VolleyResponse response, final RequestQueue mQueue) {
        Log.d(Config.MYTAG, tag + " getCommonPost dialog is showing");
        Log.d(Config.MYTAG, tag + " getCommonPost url: " + url);

        if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
            String mPostContent = "";
            if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                mPostContent=response.setJsonParams();
            }else{
                try {
                    mPostContent= AndroidDes3Util.encode(response.setJsonParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(Config.MYTAG, tag + " getCommonPost mPostContent: " + mPostContent);
            // Computes the body once, before the request exists. JsonObjectRequest parses the
            // reply, so a reply that is not JSON becomes a ParseError and reaches the error
            // listener.
            JsonObjectRequest mPost = new JsonObjectRequest(Request.Method.POST, url, mPostContent, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject tempcontent) {

                    String temp = tempcontent.toString();
                    String content = "";
                    Log.d(Config.MYTAG, tag + " before encode: getCommonPost onResponse:" + temp);
                    if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                        content = temp;
                    }else{
                        try {
                            content =  AndroidDes3Util.decode(temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.d(Config.MYTAG, tag + " getCommonPost onResponse: " + content.toString());
                    int num = 0;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        num = jsonObject.getInt("statusCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On 401, every request in the queue is cancelled and
                    // DialogHelp.getTokenDialog receives an action. That action clears the stored
                    // username and password, sets Config.UserInfo to null and opens
                    // RLoginActivity. Neither onSuccess nor onFailure runs for this request.
                    if (num == 401) {
                        cancelAllRequest(mQueue);
                        DialogHelp.getTokenDialog(context, new DialogHelp.doAction() {
                            @Override
                            public void action() {
                                SPUtil.putString(context, "username", "");
                                SPUtil.putString(context, "password", "");
                                demo.mall.com.myapplication.config.Config.UserInfo = null;
                                Intent intent = new Intent(context,RLoginActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                                // RLoginActivity already in the task instead of stacking a second
                                // login screen on top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        });
                    } else if (num == 200) {
                        response.onSuccess(content.toString());
                    }else{
                        response.onFailure(content.toString());
                    }

                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {

                        String mErrorMessage="";
                        if(error instanceof AuthFailureError){
                            mErrorMessage="HTTP的身份验证错误";
                        }else if(error instanceof NetworkError){
                            mErrorMessage="网络错误";
                            if(error.networkResponse!=null){
                                mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                            }

                        } else if(error instanceof NoConnectionError){
                            mErrorMessage="客户端没有网络连接";
                        }else if(error instanceof ParseError){
                            mErrorMessage="JSON接收错误";
                        }else if(error instanceof ServerError){
                            mErrorMessage="服务器响应错误";
                        }else if(error instanceof TimeoutError){
                            mErrorMessage="超时错误";
                            if(error.networkResponse!=null){
                                mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                            }
                        }
                        // Catches and prints any exception thrown by onFailure, so it does not
                        // escape into Volley's delivery. Every error type reaches onFailure, with
                        // "" for unlisted types, and onTimeOut is not used.
                        try {
                            response.onFailure(mErrorMessage.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(Config.MYTAG, tag + " getCommonPost onErrorResponse: " + mErrorMessage);

                    }
                }
            }) {

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> mHead = super.getHeaders();
                    if (response.setHead() != null && !response.setHead().isEmpty()) {
                        mHead = response.setHead();
                    }
                    Log.d(Config.MYTAG, tag + " getCommonPost Head: " + mHead.toString());
                    return mHead;
                }
            };
            mPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
            mPost.setTag(tag);
            mQueue.add(mPost);
        }else{
            // Uses the release-build request: the body is encrypted in getBody when Volley sends
            // it, and the reply is decrypted in the listener before the statusCode check.
            StringRequest mPost = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String tempcontent) {
                    String temp = tempcontent.toString();
                    String content = "";
                    if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                        content = temp;
                    }else{
                        try {
                            // A failed decrypt leaves content "". Parsing then fails, num stays 0,
                            // and onFailure("") runs, as in getStringPost.
                            content =  AndroidDes3Util.decode(temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(Config.MYTAG, tag + " getCommonPost onResponse: " + content.toString());
                    int num = 0;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        num = jsonObject.getInt("statusCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (num == 401) {
                        cancelAllRequest(mQueue);
                        DialogHelp.getTokenDialog(context, new DialogHelp.doAction() {
                            @Override
                            public void action() {
                                SPUtil.putString(context, "username", "");
                                SPUtil.putString(context, "password", "");
                                demo.mall.com.myapplication.config.Config.UserInfo = null;
                                Intent intent = new Intent(context,RLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        });
                    } else if (num == 200) {
                        response.onSuccess(content.toString());
                    }else{
                        response.onFailure(content.toString());
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    String mErrorMessage="";
                    if(error instanceof AuthFailureError){
                        mErrorMessage="HTTP的身份验证错误";
                    }else if(error instanceof NetworkError){
                        mErrorMessage="网络错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    }else if(error instanceof NoConnectionError){
                        mErrorMessage="客户端没有网络连接";
                    }else if(error instanceof ParseError){
                        mErrorMessage="JSON接收错误";
                    }else if(error instanceof ServerError){
                        mErrorMessage="服务器响应错误";
                    }else if(error instanceof TimeoutError){
                        mErrorMessage="超时错误";
                        if(error.networkResponse!=null){
                            mErrorMessage=mErrorMessage+" 代码： "+error.networkResponse.statusCode;
                        }
                    }
                    try {
                        response.onFailure(mErrorMessage.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(Config.MYTAG, tag + " getCommonPost onErrorResponse: " + mErrorMessage);

                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    String mPostContent="";
                    // Calls setJsonParams once for this log and again for the body, so it must
                    // return the same text on each call.
                    Log.d(Config.MYTAG, tag + " before encode: getCommonPost onResponse:" + response.setJsonParams());
                    if(demo.mall.com.myapplication.config.Config.IS_DEBUG){
                        mPostContent=response.setJsonParams();
                    }else{
                        try {
                            mPostContent= AndroidDes3Util.encode(response.setJsonParams());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(Config.MYTAG, tag + " getCommonPost setStringParams: " + mPostContent);
                    byte[] result;
                    // Falls back to Volley's form encoding of getParams when the encrypted text is
                    // empty, including when encryption threw.
                    if (mPostContent != null && !mPostContent.isEmpty()) {
                        result = mPostContent.getBytes();
                    } else {
                        result = super.getBody();
                    }
                    return result;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    response.setStringParams(params);
                    return params;
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                    return super.parseNetworkResponse(networkResponse);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> mHead = super.getHeaders();
                    if (response.setHead() != null && !response.setHead().isEmpty()) {
                        mHead = response.setHead();
                    }
                    Log.d(Config.MYTAG, tag + " getCommonPost Head: " + mHead.toString());
                    return mHead;
                }
            };
            mPost.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1.0f));
            Log.d(Config.MYTAG, "getCommonPost URL: " + url);
            mPost.setTag(tag);
            mQueue.add(mPost);
        }
    }


    public static void doCancelAllRequest() {

    }

    /**
     * Cancels every request in the queue regardless of tag, which is what the 401 paths use to
     * stop other screens' calls as well. Volley delivers no response to a cancelled request, so
     * those listeners stay silent. A null queue is ignored.
     */
    public static void cancelAllRequest(RequestQueue mQueue) {
        if (mQueue != null) {
            mQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // Runs the hook for each request and cancels every one of them.
                    doCancelAllRequest();
                    return true;
                }
            });
        }

    }



    /**
     * Cancels only requests carrying this tag. Volley's cancelAll(Object) compares tags with ==,
     * so the caller should pass the same String object it used when enqueuing. A null queue is
     * ignored.
     */
    public static void cancelRequest(String tag, RequestQueue mQueue) {
        if (mQueue != null) {
            mQueue.cancelAll(tag);
        }
    }

    /**
     * Callback contract for the text-based GET and POST methods. VolleyUtil calls the set* methods
     * to build the request and the on* methods to report the outcome.
     */
    public interface VolleyResponse {
        /**
         * Receives the reply text. For the methods that check a status field, this happens only
         * when that field is 200, and in release builds the text is already decrypted.
         */
        void onSuccess(String content);

        /**
         * Receives either a fixed error label, possibly followed by an HTTP code, or the whole
         * reply JSON when the status field is neither 200 nor 401. Callers must handle both forms.
         */
        void onFailure(String Error);

        /**
         * Only getStringPost and getJsonRequest call this, and only for a TimeoutError. The other
         * methods report timeouts through onFailure.
         */
        void onTimeOut(String Error);

        /**
         * Read from getHeaders at send time. A non-empty map replaces Volley's default headers,
         * and null or empty keeps them.
         */
        Map<String, String> setHead();

        /**
         * Returns the unencrypted JSON body; release builds encrypt it inside VolleyUtil. Callers
         * should not encrypt it themselves.
         */
        String setJsonParams();

        /**
         * Fills form fields that the StringRequest POSTs send only when the JSON body is empty
         * after the debug or encryption step.
         */
        void setStringParams(Map<String, String> params);
    }

    /**
     * Callback contract for getBytePost, which adds a raw byte body to the VolleyResponse members.
     */
    public interface VolleyByteResponse {
        void onSuccess(String content);

        void onFailure(String Error);

        void onTimeOut(String Error);

        Map<String, String> setHead();

        String setJsonParams();

        /**
         * A non-empty array becomes the whole request body. Null or zero length sends the
         * setJsonParams text instead.
         */
        byte[] setByteBody();

        void setStringParams(Map<String, String> params);
    }

    /**
     * Callback contract for mImageRequest. The cache-hit path calls onSuccess directly, and the
     * download path calls onSuccess, onFailure or onTimeOut depending on the error type.
     */
    public interface VolleyImageResponse {
        /**
         * May receive null when a cached file exists but cannot be decoded.
         */
        void onSuccess(Bitmap content);

        void onFailure();

        void onTimeOut();

        Map<String, String> setHead();
    }
}
