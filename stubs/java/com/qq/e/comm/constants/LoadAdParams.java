/* Stand-in for the Tencent GDT ad SDK (an ad service): the parameters of an ad request, which the stand-in sends nowhere. */
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    public void setLoginAppId(String appId) {
    }

    public void setLoginOpenid(String openId) {
    }

    public void setUin(String uin) {
    }

    public void setDevExtra(Map<String, String> devExtra) {
    }
}
