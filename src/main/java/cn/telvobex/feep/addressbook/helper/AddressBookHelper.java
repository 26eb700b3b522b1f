/*
 * syncContacts builds a namespace/body JSON envelope around an AddressBookRequest and posts it
 * synchronously through the app's shared OkHttp client. The answer is checked at two levels before
 * use. The outer envelope's code must be 0, and the Gson-parsed body's error code must be "0".
 * Only then are the departments and users stored in ContactRepository and given to the settings
 * object as contacts.
 */
package cn.telvobex.feep.addressbook.helper;

import cn.telvobex.feep.addressbook.entity.AddressBookRequest;
import cn.telvobex.feep.addressbook.entity.AddressBookResponse;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.protocol.ProtocolAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Brings the address book from the server onto the device. */
public class AddressBookHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Loads the address book the given users see from the server at serverUrl, in the app's request
     * format, and makes it the one the app reads (ContactRepository and the contact lookups of
     * FeepCore.getSettings()). Blocks until done, so it runs off the main thread; a failure keeps the
     * address book there was.
     */
    public static void syncContacts(String serverUrl, List<String> userIds) {
        AddressBookRequest request = new AddressBookRequest(userIds);
        // The sent JSON has the shape {"namespace": "AddressBookRequest", "body": {...the
        // request's fields...}}.
        JsonObject envelope = new JsonObject();
        envelope.addProperty("namespace", request.getNameSpace());
        envelope.add("body", JsonUtils.getInstance().getGson().toJsonTree(request));
        Request http = new Request.Builder().url(serverUrl + "/servlet/mobileServlet")
                .post(RequestBody.create(JSON, envelope.toString())).build();
        // execute blocks on the calling thread. try-with-resources closes the response on every
        // path, including the early returns.
        try (Response response = AppEnvironment.getInstance().getOkHttpClient().newCall(http).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A non-zero envelope code means the server refused the call; the body is not parsed,
            // and the stored book stays.
            if (answer.get("code").getAsInt() != 0) {
                Logger.error("Address book sync refused: " + answer.get("message"));
                return;
            }
            AddressBookResponse book = JsonUtils.getInstance().getGson().fromJson(answer.get("body"), AddressBookResponse.class);
            if (!"0".equals(book.getErrorCode())) {
                Logger.error("Address book sync failed: " + book.getErrorMessage());
                return;
            }
            // The repository and the settings get the same users list from one answer.
            ContactRepository.getInstance().setAddressBook(book.getDepartments(), book.getUsers());
            ((ProtocolAdapter) FeepCore.getSettings()).setContacts(book.getUsers());
        } catch (Exception e) {
            // Network, parsing and missing-field errors all end here; they are only logged and
            // never reach the caller.
            Logger.error(e);
        }
    }
}
