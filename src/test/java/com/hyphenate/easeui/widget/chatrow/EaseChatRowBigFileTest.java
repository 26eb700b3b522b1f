package com.hyphenate.easeui.widget.chatrow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.AddressBookServer;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class EaseChatRowBigFileTest {

    @Rule
    public AddressBookServer server = new AddressBookServer();

    @Test
    public void aReceivedBigFileIsDownloadedFromTheServerOnTap() throws Exception {
        server.loginAndSync("u1001");
        JsonObject file = upload("plan.txt", "周计划");
        EaseChatRowBigFile row = received("m1", file.toString());
        TextView state = row.itemView.findViewById(R.id.tv_file_state);
        assertEquals("plan.txt", ((TextView) row.itemView.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("未下载", state.getText().toString());

        row.itemView.findViewById(R.id.bubble).performClick();
        AddressBookServer.await(() -> state.getText().toString().equals("已下载"));
        File saved = new File(FeepCore.getServiceProvider().getDownloadPath(), "m1/plan.txt");
        assertEquals("周计划", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // Tapped again, the file opens in a viewer through the app's file provider.
        row.itemView.findViewById(R.id.bubble).performClick();
        assertEquals("cn.telvobex.feep.media.feprovider",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getAuthority());
    }

    @Test
    public void aFileNameLeavingTheDownloadFolderIsRefused() throws Exception {
        server.loginAndSync("u1001");
        JsonObject file = upload("plan.txt", "周计划");
        file.addProperty("name", "../../escape.txt");
        EaseChatRowBigFile row = received("m2", file.toString());
        TextView failure = row.itemView.findViewById(R.id.tv_state);

        row.itemView.findViewById(R.id.bubble).performClick();
        AddressBookServer.await(() -> failure.getText().length() > 0);
        assertEquals("文件下载失败，请重试", failure.getText().toString());
        assertEquals(false, new File(new File(FeepCore.getServiceProvider().getDownloadPath()).getParentFile(), "escape.txt").exists());
    }

    private EaseChatRowBigFile received(String msgId, String fileJson) {
        Activity chat = Robolectric.setupActivity(Activity.class);
        EMMessage message = new EMMessage();
        message.setMsgId(msgId);
        message.setFrom("u1002");
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setAttribute("em_big_file_json", fileJson);
        EaseChatRowBigFile row = EaseChatRowBigFile.create(new FrameLayout(chat), 28);
        row.setUpView(message, chat);
        return row;
    }

    private JsonObject upload(String name, String content) throws Exception {
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("text/plain"), content.getBytes(StandardCharsets.UTF_8)))
                .build();
        Request request = new Request.Builder().url(server.address() + AppEnvironment.UPLOAD_PATH).post(form).build();
        try (Response response = AppEnvironment.getInstance().getOkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("body").getAsJsonArray("atts").get(0).getAsJsonObject();
        }
    }
}
