/*
 * Shows one contact and lets the user follow, call, chat with or e-mail them. bindView reads
 * userId from the intent, so it must run before bindData. bindData then runs two independent
 * requests. The first fetches the user's details and feeds them into the contact-detail request,
 * and showContact shows the result. The second fetches the followed list, and showAttention turns
 * it into the button label. The listeners rely on this state: contact stays null until the details
 * arrive, so chat and e-mail taps do nothing before then. followed starts false and is later set
 * from the list or from the server's answer to a toggle.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.addressbook.network.UserService;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.image.ImageLoader;
import cn.telvobex.feep.email.EmailComposeActivity;

import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One contact (extra user_id): name, department and position, the ways to reach them, and
 * following or unfollowing them.
 */
public class AddressBookDetailActivity extends BaseActivity {

    private String userId;
    /**
     * True once the followed list holds userId or the server answers a toggle with true. It sets
     * the button text, and its opposite is what the next tap sends.
     */
    private boolean followed;
    private ImageView avatarView;
    private TextView nameView;
    private TextView positionView;
    private TextView phoneView;
    private TextView telView;
    private TextView emailView;
    private TextView addressView;
    private Button attentionButton;
    private Button chatButton;
    /**
     * Null until showContact runs; the chat and e-mail listeners return early while it is null.
     */
    private ContactInfo contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.contact_detail_title);
    }

    @Override
    public void bindView() {
        userId = getIntent().getStringExtra("user_id");
        avatarView = findViewById(R.id.ivUserIcon);
        nameView = findViewById(R.id.tvUserName);
        positionView = findViewById(R.id.tvUserPosition);
        phoneView = findViewById(R.id.tvPhone);
        telView = findViewById(R.id.tvTel);
        emailView = findViewById(R.id.tvEmail);
        addressView = findViewById(R.id.tvAddress);
        attentionButton = findViewById(R.id.btnAttention);
        chatButton = findViewById(R.id.btnChat);
        // The chat button depends on the IM login state at bind time; a login made later does not
        // show it on this screen.
        chatButton.setVisibility(IMHuanXinHelper.getInstance().isImLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindData() {
        UserService service = UserService.getInstance();
        // The method reference passes whatever getUserDetails emits to getContactDetail, so the
        // detail request waits for the first one. A failure in either is only printed, and the
        // fields stay empty.
        service.getUserDetails(userId)
                .flatMap(service::getContactDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showContact, Throwable::printStackTrace);
        // A failed fetch becomes an empty list, so showAttention still runs and the button gets
        // the add label.
        ContactRepository.getInstance().getAttentionContacts()
                .onErrorReturnItem(new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAttention, Throwable::printStackTrace);
    }

    @Override
    public void bindListener() {
        // Sends the opposite of the current state. The label changes only when the server answers,
        // and it uses the returned value rather than the requested one, so a refused change keeps
        // the old label.
        attentionButton.setOnClickListener(v -> UserService.getInstance().setAttention(userId, !followed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attention -> {
                    followed = attention;
                    attentionButton.setText(followed ? R.string.contact_attention_remove : R.string.contact_attention_add);
                }, Throwable::printStackTrace));
        phoneView.setOnClickListener(v -> {
            // The tag holds only contact.phone (set in showContact), so a tap dials the main
            // number even when the text lists phone1 and phone2 too. No tag, or an empty one,
            // means no dial.
            String phone = (String) phoneView.getTag();
            if (!TextUtils.isEmpty(phone)) startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
        chatButton.setOnClickListener(v -> {
            if (contact == null) return;
            // Compares with the login user's id so that the user cannot open a chat with
            // themselves.
            if (TextUtils.equals(userId, FeepCore.getCircleTransformation().getUserId())) {
                ToastUtils2.showToast(R.string.Cant_chat_with_yourself);
            } else {
                // Passes a null message id, so only the target user and display name are given.
                IMHuanXinHelper.getInstance().forwardMsg2User(this, userId, contact.name, null);
            }
        });
        emailView.setOnClickListener(v -> {
            if (contact == null) return;
            if (TextUtils.isEmpty(contact.email)) {
                ToastUtils2.showToast(R.string.contacts_detail_no_add_email);
            } else {
                startActivity(new Intent(this, EmailComposeActivity.class).putExtra(EmailComposeActivity.EXTRA_TO, contact.email));
            }
        });
    }

    private void showContact(ContactInfo contact) {
        this.contact = contact;
        String imageHost = FeepCore.getCircleTransformation().getServerAddress();
        ImageLoader.loadAvatar(this, avatarView, imageHost + contact.imageHref, contact.userId, contact.name);
        nameView.setText(contact.name);
        // For example, deptName "Sales" and position "Manager" give "Sales-Manager"; an empty
        // deptName gives "Manager" alone.
        positionView.setText(TextUtils.isEmpty(contact.deptName) ? contact.position : contact.deptName + "-" + contact.position);
        phoneView.setTag(contact.phone);
        // Missing numbers are dropped, so phone "138" with phone1 empty and phone2 "139" shows the
        // label, two spaces, then "138 / 139".
        phoneView.setText(getString(R.string.contact_detail_phone) + "  " + join(contact.phone, contact.phone1, contact.phone2));
        telView.setText(getString(R.string.contact_detail_tel) + "  " + join(contact.tel));
        emailView.setText(getString(R.string.contact_detail_email) + "  " + join(contact.email));
        addressView.setText(getString(R.string.contact_detail_address) + "  " + join(contact.address));
    }

    private void showAttention(List<UserInfo2> attentionContacts) {
        for (UserInfo2 contact : attentionContacts) {
            // Only ever sets true and does not stop at the first match; a later non-match cannot
            // clear it.
            if (TextUtils.equals(contact.userId, userId)) followed = true;
        }
        attentionButton.setText(followed ? R.string.contact_attention_remove : R.string.contact_attention_add);
    }

    /**
     * Keeps the non-empty values in argument order and joins them with " / ". For example, ("a",
     * null, "", "b") gives "a / b", and all-empty input gives "".
     */
    private static String join(String... values) {
        List<String> present = new ArrayList<>();
        for (String value : values) if (!TextUtils.isEmpty(value)) present.add(value);
        return TextUtils.join(" / ", present);
    }
}
