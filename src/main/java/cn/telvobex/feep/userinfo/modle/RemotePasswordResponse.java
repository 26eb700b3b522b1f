package cn.telvobex.feep.userinfo.modle;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The answer to a password change: errorCode "0" when the server took the new password. */
public class RemotePasswordResponse extends ResponseContent {
}
