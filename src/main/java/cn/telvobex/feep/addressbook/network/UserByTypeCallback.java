/*
 * Turns a server response listing user ids into UserInfo2 records through
 * UserService.getUsersByIds, then emits that list on an RxJava emitter. A "0" error code with
 * non-empty ids and results gives one onNext. Any other outcome, including a request failure,
 * gives an error. When type is 1, the resolved users are first reordered to follow the server's id
 * order.
 */
package cn.telvobex.feep.addressbook.network;

import cn.telvobex.feep.addressbook.model.CommonTagResponse;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

class UserByTypeCallback extends ResponseCallback<CommonTagResponse> {

    final int type;
    final UserService service;
    final ObservableEmitter emitter;

    UserByTypeCallback(UserService service, ObservableEmitter emitter, int type) {
        this.service = service;
        this.emitter = emitter;
        this.type = type;
    }

    @Override
    public void onCompleted(CommonTagResponse response) {
        if (response.getErrorCode().equals("0")) {
            List<String> emps = response.result;
            List<UserInfo2> userInfos = service.getUsersByIds(emps);
            if (CollectionUtils.isEmpty(emps) || CollectionUtils.isEmpty(userInfos)) {
                emitter.onError(new RuntimeException("Query user by type failed."));
                emitter.onComplete();
                return;
            }
            // For each id position i, the loop searches slots i onward for the user with that id
            // and swaps it into slot i. An id with no matching user leaves slot i as it is.
            // Because j is bounded by userInfos.size(), having more ids than users never indexes
            // past the list. Example: ids [b, a] and users [a, b]; at i=0 it finds b at j=1 and
            // swaps, giving [b, a].
            if (type == 1) {// 按返回的用户id顺序重新排列用户
                for (int i = 0; i < emps.size(); i++) {
                    for (int j = i; j < userInfos.size(); j++) {
                        if (userInfos.get(j).userId.equals(emps.get(i))) {
                            Collections.swap(userInfos, i, j);
                            break;
                        }
                    }
                }
            }
            emitter.onNext(userInfos);
            emitter.onComplete();
        } else {
            emitter.onError(new Throwable("get data error"));
            emitter.onComplete();
        }

    }

    @Override
    public void onFailure(RequestError error) {
        Throwable throwable;
        // A RequestError that carries no exception also gets the generic message, so onError is
        // never handed a null throwable from here.
        if (error == null || error.getException() == null) {
            throwable = new RuntimeException("Query user by type failed.");
        } else {
            throwable = error.getException();
        }

        emitter.onError(throwable);
        emitter.onComplete();
    }
}
