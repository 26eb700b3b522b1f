/*
 * Builds the Rx observables behind the page bridge: uploading files with progress, reading a
 * picked contact, turning upload responses into record objects for JavaScript, and loading common
 * words from cache or server. Uploads and word loading hand the observer to FileSendCallback and
 * ReferenceItemsCallback, which emit later. mainHandler is shared with FileSendCallback for dialog
 * updates. Observables built with unsafeCreate or create do their work only when subscribed.
 */
package cn.telvobex.feep.x5;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ReferenceItemsRequest;
import cn.telvobex.feep.commonality.CommonWordsActivity;
import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.commonality.bean.JsSendServiceItem;
import cn.telvobex.feep.cordova.utils.SendContactsJs;
import cn.telvobex.feep.cordova.utils.SendRecordJs;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.entry.RecordItem;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.media.common.CommonResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsDataRepository {

    private final JsBridgeHost provider;
    /**
     * Bound to the main looper and package-visible so FileSendCallback can post LoadingDialog
     * calls onto the UI thread from upload callbacks.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsDataRepository(JsBridgeHost provider) {
        this.provider = provider;
    }

    /**
     * 上传文件
     *
     * @param localPaths Files
     */
    public Observable<String> uploadFiles(List<String> localPaths, String audioTime, String guide) {
        // An empty or null path list yields null rather than an Observable, so callers must check
        // before subscribing.
        if (CollectionUtils.isEmpty(localPaths)) return null;
        // Each subscribe builds and starts a new FileUploadTask, and results arrive only through
        // FileSendCallback.
        return Observable.unsafeCreate(emitter -> {
            final Context context = provider.getContext();
            final JSControlInfo uiInfo = provider.getControlInfo();

            final FileRequestContent content = new FileRequestContent();
            content.setAttachmentGUID(guide);
            content.setFiles(localPaths);
            if (!TextUtils.isEmpty(audioTime)) {
                content.setAudioTime(audioTime);
            }
			
            // Each sendService entry becomes a form value keyed by its name; when names repeat,
            // the later item's value wins.
            if (uiInfo != null && !CollectionUtils.isEmpty(uiInfo.sendService)) {
                final Map<String, String> map = new HashMap<>();
                for (JsSendServiceItem item : uiInfo.sendService) {
                    map.put(item.name, item.value);
                }
                content.setValueMap(map);
            }
            FileRequest request = new FileRequest();
            request.setFileContent(content);

            FileUploadTask task = new FileUploadTask(context);
            task.setRequest(request);
            task.setProgressCallback(new FileSendCallback(this, context, emitter));
            task.start();
        });
    }

    public Observable<SendContactsJs> readContact(final Context context, final Uri uri) {
        return Observable.unsafeCreate(emitter -> {
            ContentResolver resolver = context.getContentResolver();

            Cursor idCursor = resolver.query(uri, null, null, null, null);
            // Only the first row of the picked URI is read, giving the display name and the _ID
            // that selects phone rows below.
            idCursor.moveToFirst();
            final String name = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            final String id = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Data._ID));

            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{id},
                    null);
            List<String> phones = new ArrayList<>();
            // Collects every number for that id; a null phone cursor leaves the list empty.
            while (phoneCursor != null && phoneCursor.moveToNext()) {
                String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phones.add(phone);
            }
            SendContactsJs contact = new SendContactsJs();
            contact.setUiControlType("9");
            contact.setName(name);
            contact.setPhones(phones);
            // Only onNext is called here, with one contact of control type "9".
            emitter.onNext(contact);
        });
    }


    public Observable<SendRecordJs> mapToSendRecord(Observable<String> uploads, JSControlInfo uiInfo, String guid) {
        // Each upload response string maps to one SendRecordJs carrying the control's type and id;
        // any parsing exception is printed and the record is returned without reference items.
        return uploads.map(s -> {
            SendRecordJs jsRecord = new SendRecordJs();
            jsRecord.setUiControlType(uiInfo.getUiControlTypeValue());
            jsRecord.setUiControlId(uiInfo.getUiControlId());
            try {
                JSONObject object = new JSONObject(s);
                // Expects the shape {"iq":{"query":...}}; the query value, taken as a string, is
                // parsed as CommonResponse to get its attachment items.
                JSONObject objectReq = object.has("iq") ? object.getJSONObject("iq") : null;

                String queryValue = "";
                if (objectReq != null && objectReq.has("query")) {
                    queryValue = objectReq.get("query").toString();
                }

                List<RecordItem> recordItems = null;
                if (!TextUtils.isEmpty(queryValue)) {
                    CommonResponse commonResponse = JsonUtils.getInstance().fromJsonToClass(queryValue, CommonResponse.class);
                    if (commonResponse != null) {
                        recordItems = commonResponse.getAttaItems();
                    }
                }
				
                final Map<String, String> map = new HashMap<>();
                if (recordItems != null) {
                    // Keys are reused per item, so only the last item's guid, master_key and time
                    // remain: with two items, the map holds the second's values.
                    for (RecordItem item : recordItems) {
                        map.put("guid", item.getGuid());
                        map.put("master_key", item.getMaster_key());
                        map.put("time", item.getTime());
                    }
                }
				
				// sendService entries are added after the attachment fields and overwrite them on
				// equal names, including guid.
				if (!CollectionUtils.isEmpty(uiInfo.sendService)) {
                for (JsSendServiceItem item : uiInfo.sendService) {
                    map.put(item.name, item.value);
                }
				}

                // The caller's guid is a fallback, used only when neither an item nor a
                // sendService entry supplied one.
                if (!map.containsKey("guid")) {
                    map.put("guid", guid);
                }

                List<Map<String, String>> referenceItems = new ArrayList<>();
                referenceItems.add(map);
                jsRecord.setReferenceItems(referenceItems);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsRecord;
        });
    }

    public Observable<String[]> loadCommonWords(final Context context) {
        return Observable.create(emitter -> {
            // 1、查找缓存
            String[] words = FeepCore.getTracker().getCommonWords();
            // A non-empty cached array is emitted as display strings, and the server is not asked.
            if (words != null && words.length > 0) {
                emitter.onNext(CommonWordsActivity.toDisplayStrings(words));
                return;
            }

            // 2、从服务端获取
            ReferenceItemsRequest itemsRequest = new ReferenceItemsRequest();
            // On a cache miss, ReferenceItemsCallback caches and formats the result of this
            // request and emits it later.
            itemsRequest.setRequestType("1");
            ReferenceItemsCallback callback = new ReferenceItemsCallback(this, context, emitter);
            AppEnvironment.getInstance().request(itemsRequest, callback);
        });
    }

}
