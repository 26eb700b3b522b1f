/*
 * Finishes an RxJava emitter with contact details fetched from the server. When the response is
 * non-null and its error code is "0", it copies tel, address, email and the three phone fields
 * from the response result into the ContactInfo given at construction, emits that same object and
 * completes. A null response, a non-"0" code or a request failure each send an error and then a
 * completion instead.
 */
package cn.telvobex.feep.addressbook.network;

import android.text.TextUtils;

import cn.telvobex.feep.addressbook.model.ContactDetailResponse;
import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

import io.reactivex.ObservableEmitter;

class ContactDetailCallback extends ResponseCallback<ContactDetailResponse> {

    final ContactInfo contactInfo;
    final ObservableEmitter emitter;

    ContactDetailCallback(UserService service, ObservableEmitter emitter, ContactInfo contact) {
        super();
        this.emitter = emitter;
        this.contactInfo = contact;
    }

    @Override
    public void onCompleted(ContactDetailResponse response) {
        // A null response takes the same error path as a nonzero error code, so the code below
        // only runs with a successful response.
        if (response == null || !TextUtils.equals(response.getErrorCode(), "0")) {
            emitter.onError(new RuntimeException("Query contact info from server failed."));
            emitter.onComplete();
            return;
        }

        // The caller's ContactInfo is updated in place and re-emitted. Only the six listed fields
        // are overwritten, so its other fields keep their values.
        ContactInfo info = response.result;
        contactInfo.tel = info.tel;
        contactInfo.address = info.address;
        contactInfo.email = info.email;
        contactInfo.phone = info.phone;
        contactInfo.phone1 = info.phone1;
        contactInfo.phone2 = info.phone2;

        emitter.onNext(contactInfo);
        emitter.onComplete();
    }

    @Override
    public void onFailure(RequestError error) {
        Throwable throwable;
        if (error == null) {
            throwable = new RuntimeException("Query user detail failed.");
        } else {
            throwable = error.getException();
        }
        emitter.onError(throwable);
        emitter.onComplete();
    }
}
