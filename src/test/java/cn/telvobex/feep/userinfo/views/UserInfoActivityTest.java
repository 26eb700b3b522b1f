/*
 * Tests the user-info screen, logged in as the seeded user u1002 through NewLoginActivityTest.
 * rows opens the screen, waits for its list, lays it out and reads each row as title=content,
 * which the tests match against server data. One test checks that after pause and resume only the
 * password row's content carries a password transformation. Another crops a picked image and
 * checks that it is uploaded and stored as the user's avatar on the server. It also checks that
 * the image is listed in the rows and, after the next login, drawn as a bitmap on the main screen.
 */
package cn.telvobex.feep.userinfo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.R;
import cn.telvobex.feep.auth.login.NewLoginActivityTest;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.main.MainActivity;
import cn.telvobex.feep.server.OfficeServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        new NewLoginActivityTest().setUp();
        NewLoginActivityTest.login("lisi", "123456");
    }

    @After
    public void tearDown() throws Exception {
        NewLoginActivityTest.cleanUp();
    }

    private static List<String> rows() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        NewLoginActivityTest.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        // Measure and layout create the row views; without them getChildCount is 0 and the list
        // returned would be empty.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each entry joins the title, an equals sign and the content, so a department row
            // reads as its title, then =, then the department name.
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + "="
                    + ((TextView) list.getChildAt(i).findViewById(androidx.transition.R.id.content)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheUsersDetailsFromTheServer() throws Exception {
        List<String> rows = rows();

        assertTrue(rows.toString(), rows.contains("姓名=李四"));
        assertTrue(rows.toString(), rows.contains("部门=研发部"));
        // getText returns the raw value even when a password transformation is set, so the
        // password row reads 123456 here.
        assertTrue(rows.toString(), rows.contains("登录密码=123456"));
    }

    @Test
    public void onlyThePasswordIsMaskedWhenTheScreenComesBack() throws Exception {
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        NewLoginActivityTest.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        // Pause then resume brings the screen back; waiting until LoadingDialog stops loading lets
        // any reload finish before the rows are laid out again.
        controller.pause().resume();
        NewLoginActivityTest.await(() -> !LoadingDialog.isLoading());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
            TextView content = list.getChildAt(i).findViewById(androidx.transition.R.id.content);
            // For each row, the masked flag must equal whether it is the password row, and the
            // title serves as the failure message.
            assertEquals(title, "登录密码".equals(title), content.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void aCroppedImageBecomesTheAvatarAndStaysAfterTheNextLogin() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 640 by 480 PNG into the cache directory, whose file URI becomes the crop
            // screen's data.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(picked))).setup().get();

        ((FEToolbar) crop.findViewById(cn.telvobex.feep.core.R.id.toolBar)).getRightTextView().performClick();
        NewLoginActivityTest.await(crop::isFinishing);

        // findFirst().get() throws when u1002 has no contacts row, which fails the test.
        JsonObject lisi = OfficeServer.store().table("contacts").stream()
                .filter(row -> "u1002".equals(row.get("userId").getAsString())).findFirst().get();
        String avatar = lisi.get("imageHref").getAsString();
        assertTrue(avatar, avatar.startsWith("/servlet/mobileAttachmentServlet?fileGuid="));
        // The attachment whose href equals the avatar path must be an upload of type userImage,
        // tying the avatar to this upload.
        JsonObject upload = OfficeServer.store().table("attachments").stream()
                .filter(row -> avatar.equals(row.get("href").getAsString())).findFirst().get();
        assertEquals("userImage", upload.get("updateType").getAsString());
        assertTrue(rows().contains("头像=" + avatar));

        // The next login syncs the address book; the me tab shows the picture, not the letter placeholder.
        NewLoginActivityTest.login("lisi", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(com.hyphenate.chatui.R.id.main_menu_grid);
        // Clicks grid position 3 with a null view, the entry whose screen holds iv_mine_avatar.
        menu.performItemClick(null, 3, 3);
        ImageView shown = main.findViewById(com.hyphenate.chatui.R.id.iv_mine_avatar);
        // A BitmapDrawable only appears once the picture itself has been loaded into the view.
        NewLoginActivityTest.await(() -> shown.getDrawable() instanceof BitmapDrawable);
    }
}
