/*
 * Checks the login user exposed as FeepCore.getCircleTransformation(), a UserProtocol built from
 * three stored pieces. These are the USER_ID preference, the encrypted account JSON under
 * ninepoint_user_info, and a user-info table row holding host, port and the https flag. A second
 * test checks that setting an avatar URL writes it onto the contact whose id matches USER_ID.
 */
package cn.telvobex.feep.protocol;

import static org.junit.Assert.assertEquals;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.services.CircleTransformation;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.utils.UserInfoCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserProtocolTest {

    @Test
    public void loginUserComesFromWhatLoginStored() {
        PreferenceUtils.put("USER_ID", "u1");
        UserInfo account = JsonUtils.getInstance().fromJsonToClass("{\"userID\":\"u1\",\"userName\":\"li\"}", UserInfo.class);
        // Stored through UserInfoCipher, so the user's id and name can only be read back by
        // decrypting this value.
        PreferenceUtils.put("ninepoint_user_info", UserInfoCipher.encrypt(account));
        UserBean row = new UserBean();
        row.setServerAddress("127.0.0.1");
        row.setServerPort("8080");
        row.setHttps(true);
        UserInfoTableUtils.insert(row);

        CircleTransformation user = FeepCore.getCircleTransformation();
        assertEquals("u1", user.getUserId());
        assertEquals("li", user.getUserName());
        assertEquals("https://127.0.0.1:8080", user.getServerAddress());
    }

    @Test
    public void newAvatarGoesToTheUsersOwnContact() {
        PreferenceUtils.put("USER_ID", "u1");
        UserInfo2 self = new UserInfo2();
        self.userId = "u1";
        ((ProtocolAdapter) FeepCore.getSettings()).setContacts(Collections.singletonList(self));

        ((UserProtocol) FeepCore.getCircleTransformation()).setAvatarUrl("/img/a.png");

        // The contact held in the adapter's list is changed in place, so the test's own reference
        // sees the new URL.
        assertEquals("/img/a.png", self.imageHref);
    }
}
