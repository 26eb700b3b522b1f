/*
 * Wraps each server call in an RxJava Observable. Observable.create sends the request only when
 * subscribed, once per subscriber, and the callback given to AppEnvironment turns the answer into
 * onNext and onComplete, or into onError. The callbacks for tag and details requests receive this
 * service, which as UserDetailsHandler writes details into the local entries and converts them to
 * ContactInfo. Local lookups go through FeepCore's settings.
 */
package cn.telvobex.feep.addressbook.network;

import cn.telvobex.feep.addressbook.entity.AttentionRequest;
import cn.telvobex.feep.addressbook.entity.CommonTagRequest;
import cn.telvobex.feep.addressbook.entity.ContactDetailRequest;
import cn.telvobex.feep.addressbook.entity.UserDetailsRequest;
import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/** The server's user lookups: users by tag, a user's details and contact ways, following. */
public class UserService implements UserDetailsHandler {

    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    /** The local address-book entries of these ids, in a list the caller may change. */
    public List<UserInfo2> getUsersByIds(List<String> userIds) {
        return FeepCore.getSettings().getUsersByIds(userIds);
    }

    /** The login user's users under a tag (CommonTagRequest.TYPE_*); an error when there are none. */
    public Observable<List<UserInfo2>> getUsersByType(int type) {
        return Observable.create(emitter ->
                AppEnvironment.getInstance().request(new CommonTagRequest(type), new UserByTypeCallback(this, emitter, type)));
    }

    /** The user's current entry from the server, kept in the address book, as a ContactInfo without contact ways. */
    public Observable<ContactInfo> getUserDetails(String userId) {
        return Observable.create(emitter ->
                AppEnvironment.getInstance().request(new UserDetailsRequest(userId), new UserDetailsCallback(this, emitter)));
    }

    /** Fills the contact's phone numbers, e-mail and address from the server. */
    public Observable<ContactInfo> getContactDetail(ContactInfo contact) {
        // The request uses only the contact's userId; the callback receives the contact itself to
        // fill.
        return Observable.create(emitter ->
                AppEnvironment.getInstance().request(new ContactDetailRequest(contact.userId), new ContactDetailCallback(this, emitter, contact)));
    }

    /** Follows or unfollows the contact; emits once the server has it. */
    public Observable<Boolean> setAttention(String userId, boolean attention) {
        return Observable.create(emitter -> AppEnvironment.getInstance().request(new AttentionRequest(userId, attention), new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent response) {
                // Success needs error code "0". Any other code ends with the server's message, and
                // a missing response with "no response", both through onError.
                if (response != null && "0".equals(response.getErrorCode())) {
                    // Emits the requested state, not one read back from the server.
                    emitter.onNext(attention);
                    emitter.onComplete();
                } else {
                    emitter.onError(new RuntimeException(response == null ? "no response" : response.getErrorMessage()));
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // The base class's handling runs first, then the subscriber gets the RequestError
                // itself.
                super.onFailure(error);
                emitter.onError(error);
            }
        }));
    }

    /** The entry in the address book takes the server's values, so every list showing it changes too. */
    @Override
    public void storeUserDetails(UserInfo2 details) {
        // Every local entry with this userId is overwritten field by field. Fields not listed here
        // keep their local values, and with no local entry nothing happens.
        for (UserInfo2 contact : getUsersByIds(Collections.singletonList(details.userId))) {
            contact.name = details.name;
            contact.pinyin = details.pinyin;
            contact.deptId = details.deptId;
            contact.deptName = details.deptName;
            contact.deptGrade = details.deptGrade;
            contact.position = details.position;
            contact.imageHref = details.imageHref;
            contact.sortNo = details.sortNo;
        }
    }

    @Override
    public ContactInfo convertUserDetails(UserInfo2 details) {
        // Copies the same fields storeUserDetails writes, plus userId; contact ways are left for
        // getContactDetail to fill.
        ContactInfo info = new ContactInfo();
        info.userId = details.userId;
        info.name = details.name;
        info.pinyin = details.pinyin;
        info.deptId = details.deptId;
        info.deptName = details.deptName;
        info.deptGrade = details.deptGrade;
        info.position = details.position;
        info.imageHref = details.imageHref;
        info.sortNo = details.sortNo;
        return info;
    }
}
