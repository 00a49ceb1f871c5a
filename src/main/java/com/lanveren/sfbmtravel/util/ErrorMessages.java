package com.lanveren.sfbmtravel.util;

import com.a.a.a_2;
import com.a.a.k;
import com.a.a.m;
import com.a.a.n;
import com.a.a.w;
import com.a.a.x;

public class ErrorMessages {

    private static final String serverErrorMessage = "连接服务器失败";
    private static final String authErrorMessage = "无网络连接";
    private static final String connectionErrorMessage = "网络异常,请稍后再试";
    private static final String parseErrorMessage = "解析转换异常";
    
    /**
     * Checks run in order and the first match wins. Null or unknown input gets the connection
     * message.
     */
    public static String getErrorMessage(Object o) {
		if (o instanceof x) {
			return serverErrorMessage;
		} else if (isServerFailure(o)) {
			return serverErrorMessage;
		} else if (o instanceof m) {
			return authErrorMessage;
		} else if (o instanceof k) {
			return connectionErrorMessage;
		} else if (o instanceof n) {
			return parseErrorMessage;
		}
		return connectionErrorMessage;
	}
    
    /**
     * Matches by substring of the error text, so error must not be null. Text with no match gets
     * the connection message.
     */
    public static String getErrorMessageFromText(String error){
    	if(error.contains("TimeoutError")){
    		return serverErrorMessage;
    	} else if (isServerFailureText(error)) {
    		return serverErrorMessage;
    	} else if (error.contains("NoConnectionError")) {
			return authErrorMessage;
		} else if (error.contains("NetworkError")) {
			return connectionErrorMessage;
		}
		return connectionErrorMessage;
    }
    
    private static boolean isServerFailure(Object o) {
        return o instanceof w || o instanceof a_2;
    }
    
    private static boolean isServerFailureText(String text) {
        return text.contains("ServerError") || text.contains("AuthFailureError");
    }
}
