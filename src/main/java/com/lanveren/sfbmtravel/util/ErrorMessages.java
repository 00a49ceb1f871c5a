/*
 * Maps Volley errors, or their text, to one of four user-facing messages. Timeouts and server or
 * auth failures share the server-connection message. Anything unrecognized falls back to the
 * network message.
 */
package com.lanveren.sfbmtravel.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

public class ErrorMessages {

    private static final String serverErrorMessage = "连接服务器失败";
    private static final String noConnectionMessage = "无网络连接";
    private static final String networkErrorMessage = "网络异常,请稍后再试";
    private static final String parseErrorMessage = "解析转换异常";
    
    /**
     * Checks run in order and the first match wins. Null or unknown input gets the network
     * message.
     */
    public static String getErrorMessage(Object error) {
		if (error instanceof TimeoutError) {
			return serverErrorMessage;
		} else if (isServerFailure(error)) {
			return serverErrorMessage;
		} else if (error instanceof NoConnectionError) {
			return noConnectionMessage;
		} else if (error instanceof NetworkError) {
			return networkErrorMessage;
		} else if (error instanceof ParseError) {
			return parseErrorMessage;
		}
		return networkErrorMessage;
	}
    
    /**
     * Same mapping by substring of the error's text, such as its toString; "...NoConnectionError:
     * ..." gives the no-connection message. There is no parse case here, and error must not be
     * null.
     */
    public static String getErrorMessageFromText(String error){
    	if(error.contains("TimeoutError")){
    		return serverErrorMessage;
    	} else if (isServerFailureText(error)) {
    		return serverErrorMessage;
    	} else if (error.contains("NoConnectionError")) {
			return noConnectionMessage;
		} else if (error.contains("NetworkError")) {
			return networkErrorMessage;
		}
		return networkErrorMessage;
    }
    
    private static boolean isServerFailure(Object o) {
        return o instanceof ServerError || o instanceof AuthFailureError;
    }
    
    private static boolean isServerFailureText(String text) {
        return text.contains("ServerError") || text.contains("AuthFailureError");
    }
}
