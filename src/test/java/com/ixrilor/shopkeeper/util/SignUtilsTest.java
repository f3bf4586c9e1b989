/*
 * Checks SignUtils.getSign against fixed MD5 digests, both for several params and for an empty
 * map.
 */
package com.ixrilor.shopkeeper.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    @Test
    public void signsTheSortedParamsBetweenAppIdAndSecret() {
        // The LinkedHashMap keeps the order timestamp, mobile, account, the reverse of
        // alphabetical. The digest can match only if getSign sorts the keys itself.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("timestamp", "100");
        params.put("mobile", "138");
        params.put("account", "a1");
        // md5("appid=shopkeeper-local&account=a1&mobile=138&timestamp=100&appsecret=shopkeeper-local-secret")
        assertEquals("e3f96b1b33e0c3ca845576f0fe241403", SignUtils.getSign(params));
    }

    @Test
    public void emptyParamsSignOnlyAppIdAndSecret() {
        // md5("appid=shopkeeper-local&appsecret=shopkeeper-local-secret")
        assertEquals("041095919b3518eca212cdac426afe89", SignUtils.getSign(new HashMap<String, String>()));
    }
}
