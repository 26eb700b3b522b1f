/*
 * Sends a forward payload to a contact, in two ways. The static forward is called directly by
 * contact lists and also by the dialog's item clicks. The instance is configured with setters,
 * then build reads ContactRepository and creates the dialog, then show displays it. Calling show
 * before build fails because dialog is still null. Title and department are read in build, but the
 * click handler reads the payload fields at tap time, so payload setters still take effect after
 * build.
 */
package cn.telvobex.feep.addressbook.forward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of the contacts of one department (setDepartmentId, else the login user's own) to send a
 * forwarded message or file to; titled with setTitle, else the department's name.
 */
public class ForwardSender {

    private final Activity activity;
    private String forwardMsgId;
    private String messageFilePath;
    private String bigFileJson;
    private String title;
    private String departmentId;
    private AlertDialog dialog;

    public ForwardSender(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends what there is to forward to the user or group, in this order: a file on the server (its
     * JSON), a local file, a message. False when there is nothing to forward.
     */
    public static boolean forward(Context context, String targetId, String targetName, String forwardMsgId, String messageFilePath, String bigFileJson) {
        // Only one payload is sent: the server file's JSON wins over a local path, which wins over
        // a message id.
        if (!TextUtils.isEmpty(bigFileJson)) {
            IMHuanXinHelper.getInstance().startChatActivityByNetworkAttachment(context, targetId, targetName, bigFileJson);
        } else if (!TextUtils.isEmpty(messageFilePath)) {
            IMHuanXinHelper.getInstance().startChatActivityByAttachment(context, targetId, targetName, messageFilePath);
        } else if (!TextUtils.isEmpty(forwardMsgId)) {
            IMHuanXinHelper.getInstance().forwardMsg2User(context, targetId, targetName, forwardMsgId);
        } else {
            // Lets a caller fall back, as SubordinatesActivity does by opening the contact's
            // detail.
            return false;
        }
        return true;
    }

    public void setForwardMsgId(String forwardMsgId) {
        this.forwardMsgId = forwardMsgId;
    }

    public void setMessageFilePath(String messageFilePath) {
        this.messageFilePath = messageFilePath;
    }

    public void setBigFileJson(String bigFileJson) {
        this.bigFileJson = bigFileJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /** The department's contacts but the login user, as the dialog's items. */
    public void build() {
        ContactRepository repository = ContactRepository.getInstance();
        String self = FeepCore.getCircleTransformation().getUserId();
        // The department is looked up only when no id is set. With an explicit id, department
        // stays null, so the heading can come only from title.
        Department department = TextUtils.isEmpty(departmentId) ? repository.getUserDepartment(self) : null;
        // When the login user has no department, deptId falls back to departmentId, which is empty
        // here.
        String deptId = department == null ? departmentId : department.deptId;
        List<UserInfo2> contacts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UserInfo2 contact : repository.getDepartmentContacts(deptId)) {
            // The login user is skipped. contacts and names grow together, so the dialog's which
            // index picks the matching contact.
            if (TextUtils.equals(contact.userId, self)) continue;
            contacts.add(contact);
            // For example, "Li Lei" with position "Engineer" shows "Li Lei - Engineer", and an
            // empty position shows the name alone.
            names.add(TextUtils.isEmpty(contact.position) ? contact.name : contact.name + " - " + contact.position);
        }
        // Any non-null title wins, even an empty one; when both are null the dialog has no title.
        String heading = title != null ? title : department != null ? department.name : null;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(heading)
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    UserInfo2 contact = contacts.get(which);
                    // The boolean is ignored, so with no payload set a tap only closes the list.
                    forward(activity, contact.userId, contact.name, forwardMsgId, messageFilePath, bigFileJson);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
