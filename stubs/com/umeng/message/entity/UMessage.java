// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves. Own code
// written from the app's callers; a plain stand-in with no network.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message; {@link #extra} holds its custom key/value pairs. */
public class UMessage {

    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
