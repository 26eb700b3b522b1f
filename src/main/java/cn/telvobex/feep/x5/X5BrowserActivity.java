/*
 * Hosts a web page in an X5 WebView and connects it to native pickers. bindView builds the view,
 * its chrome client and the JsBridge, and bindData then loads the address pageUrl derives from the
 * intent extras, so bindView must run first. Script messages arrive in handleJsMessage, which
 * records the latest request in controlInfo before starting a picker, a dialog or a repository
 * call. Answers come back later through onActivityResult or Rx subscriptions and read that same
 * controlInfo, so a reply goes to whichever control asked last. Every subscription joins requests,
 * which onDestroy disposes before destroying the web view.
 */
package cn.telvobex.feep.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.commonality.util.PickedFiles;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.cordova.utils.SendRecordJs;
import cn.telvobex.feep.particular.views.BigImageJsActivity;
import cn.telvobex.feep.x5.page.CrmPage;
import cn.telvobex.feep.x5.page.ModulePage;
import cn.telvobex.feep.x5.page.Page;
import cn.telvobex.feep.x5.page.YungerListPage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A module's web page in the X5 web view: extra moduleId picks the module (43 CRM, 39 approvals,
 * others by their url), extra appointURL gives the page instead. The page's file chooser, camera
 * and alerts go through X5WebChromeClient; its requests come in through the JsBridge: a "send" of
 * a form's file goes out on the EventBus as a FileItem; a phone contact (control type 9), files to
 * upload (7) or a common word (8) are picked and handed back to the page's onAndroidResult; a
 * "bigImage" opens the page's images full screen.
 */
@Route("/x5/browser")
public class X5BrowserActivity extends BaseActivity implements JsBridgeHost, X5WebChromeClient.ChromeCallback {

    /**
     * The page's uiControlTypeValue is matched as a string, so numeric control types are kept as
     * strings here and share one switch with "send" and "bigImage".
     */
    private static final String CONTROL_ATTACHMENT = "7";
    private static final String CONTROL_COMMON_WORDS = "8";
    private static final String CONTROL_CONTACT = "9";
    private static final String CONTROL_BIG_IMAGE = "bigImage";
    /**
     * Request codes for the pickers started here; onActivityResult routes 100, 101 and 109 to the
     * chrome client instead, so these must stay distinct from those.
     */
    private static final int REQUEST_CONTACT = 110;
    private static final int REQUEST_ATTACHMENT = 111;

    protected WebView webView;
    private ProgressBar progressBar;
    private X5WebChromeClient chromeClient;
    /**
     * The page's last request, set on the main thread by handleJsMessage and read when its answer
     * is built; it stays null until the first message.
     */
    private JSControlInfo controlInfo;
    private JsDataRepository repository;
    /**
     * Collects every repository subscription so onDestroy can cancel them before the web view they
     * answer is destroyed.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_browser);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        String title = getIntent().getStringExtra("title");
        Module module = FeatureSwitch.getModule(getIntent().getIntExtra("moduleId", 0));
        // A non-empty title extra wins; otherwise the name of the module for the moduleId extra,
        // and an empty title when getModule returns null.
        toolbar.setTitle(!TextUtils.isEmpty(title) ? title : module != null ? module.name : "");
    }

    @Override
    public void bindView() {
        progressBar = findViewById(R.id.progressBar);
        // Created here, so webView is null until bindView runs; bindData, onBackPressed and
        // onDestroy all rely on it.
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.webContainer)).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        chromeClient = new X5WebChromeClient(this);
        // The chrome client reports progress and the camera choice back through this activity's
        // ChromeCallback methods.
        chromeClient.setListener(this);
        webView.setWebChromeClient(chromeClient);
        // Exposes the bridge to page scripts under the global name JsBridge.
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        repository = new JsDataRepository(this);
    }

    @Override
    public void bindData() {
        webView.loadUrl(pageUrl());
    }

    /** The address the page opens at. */
    protected String pageUrl() {
        int moduleId = getIntent().getIntExtra("moduleId", 0);
        // The moduleId doubles as the file type, and the appointURL extra, possibly null, becomes
        // the path.
        FileChooseOptions options = new FileChooseOptions.Builder()
                .setFileType(moduleId)
                .setPath(getIntent().getStringExtra("appointURL"))
                .build();
        // A missing moduleId is read as 0 and so gets a ModulePage; onAttach is given this
        // activity before the url is read.
        Page page = moduleId == 43 ? new CrmPage(options) : moduleId == 39 ? new YungerListPage(options) : new ModulePage(options);
        page.onAttach(this);
        return page.getUrl();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public JSControlInfo getControlInfo() {
        return controlInfo;
    }

    /** Runs on the page's script thread; the work is done on the main thread. */
    @Override
    public void handleJsMessage(String json) {
        JSControlInfo info = JsonUtils.getInstance().fromJsonToClass(json, JSControlInfo.class);
        // A null parse result is dropped with no reply to the page.
        if (info == null) return;
        runOnUiThread(() -> {
            // Set before the switch so the pickers and replies started below read this request.
            controlInfo = info;
            String type = String.valueOf(info.getUiControlTypeValue());
            switch (type) {
                case "send":
                    // The file's name and parsed type go only to EventBus subscribers; nothing is
                    // sent back to the page.
                    FileItem fileItem = new FileItem();
                    fileItem.fileName = info.getServiceValue("fileName");
                    fileItem.fileType = CollectionUtils.parseInt(info.getServiceValue("fileType"));
                    EventBus.getDefault().post(fileItem);
                    break;
                case CONTROL_CONTACT:
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CONTACT);
                    break;
                case CONTROL_ATTACHMENT:
                    // Any MIME type, openable documents only, several at once; the result returns
                    // under REQUEST_ATTACHMENT.
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_ATTACHMENT);
                    break;
                case CONTROL_BIG_IMAGE:
                    openBigImages(info);
                    break;
                case CONTROL_COMMON_WORDS:
                    // The dialog opens only when the words load; errors are just printed and the
                    // page gets no answer.
                    requests.add(repository.loadCommonWords(this).subscribe(this::chooseCommonWord, Throwable::printStackTrace));
                    break;
                default:
                    break;
            }
        });
    }

    /** The page's "imageList" is a JSON array of image addresses; "selectPosition" the one to open at. */
    private void openBigImages(JSControlInfo info) {
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type for Gson at
        // runtime.
        ArrayList<String> images = JsonUtils.getInstance().fromJsonToType(info.getServiceValue("imageList"), new TypeToken<ArrayList<String>>() {
        }.getType());
        startActivity(new Intent(this, BigImageJsActivity.class).putStringArrayListExtra("imageList", images)
                .putExtra("selectPosition", CollectionUtils.parseInt(info.getServiceValue("selectPosition"))));
    }

    private void chooseCommonWord(String[] words) {
        // Tapping an item answers the page with that word; dismissing the dialog sends nothing.
        new AlertDialog.Builder(this).setItems(words, (dialog, which) -> {
            SendRecordJs record = new SendRecordJs();
            record.setUiControlType(controlInfo.getUiControlTypeValue());
            record.setUiControlId(controlInfo.getUiControlId());
            // Choosing "OK", for example, sends referenceItems [{"value":"OK"}] with the current
            // control's type and id.
            record.setReferenceItems(Collections.singletonList(Collections.singletonMap("value", words[which])));
            answerPage(record);
        }).show();
    }

    /** Hands the page the answer to its control's request. */
    private void answerPage(Object answer) {
        // The answer's JSON is spliced in as a literal argument, so the page must define a global
        // onAndroidResult; the null callback ignores the script's return value.
        webView.evaluateJavascript("javascript:onAndroidResult(" + JsonUtils.getInstance().toJson(answer) + ")", null);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar shows while progress is below 100, say at 60, and hides once it reaches 100.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    /** The chooser closed with the camera chosen. */
    @Override
    public void onCameraChosen() {
        chromeClient.launchCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 109, 101 and 100 go to the chrome client; for 109 it is given true whenever
        // the result was not RESULT_OK.
        if (requestCode == 109) {
            chromeClient.pickAndCompressImage(resultCode != Activity.RESULT_OK);
        } else if (requestCode == 101) {
            // A cancelled pick delivers null rather than an empty array.
            chromeClient.deliverFiles(resultCode == Activity.RESULT_OK ? pickedUris(data) : null);
        } else if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            // The contact is read on an io thread and the answer handed to the page on the main
            // thread.
            requests.add(repository.readContact(this, data.getData()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this::answerPage, Throwable::printStackTrace));
        } else if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null) {
            // One guid ties the upload to the send record built from it.
            String guid = UUID.randomUUID().toString();
            Observable<String> uploads = repository.uploadFiles(PickedFiles.copyToCache(this, data), null, guid);
            // uploadFiles can return null, and then the page gets no answer.
            if (uploads != null) {
                requests.add(repository.mapToSendRecord(uploads, controlInfo, guid).subscribe(this::answerPage, Throwable::printStackTrace));
            }
        } else if (requestCode == 100 && chromeClient.getFileCallback() != null) {
            chromeClient.getFileCallback().onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            chromeClient.setFileCallback(null);
        }
    }

    private static Uri[] pickedUris(Intent data) {
        if (data == null) return null;
        // A multi-select result arrives as ClipData, so three picked files give a three-element
        // array; a single pick falls back to getData.
        if (data.getClipData() != null) {
            Uri[] uris = new Uri[data.getClipData().getItemCount()];
            for (int i = 0; i < uris.length; i++) uris[i] = data.getClipData().getItemAt(i).getUri();
            return uris;
        }
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed first so no late answer reaches a destroyed web view.
        requests.dispose();
        webView.destroy();
        super.onDestroy();
    }
}
