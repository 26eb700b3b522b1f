/*
 * Lists attachments and implements AttachmentView2, so AttachmentPresenter2 can report download
 * progress, decryption and how to open a file. onCreateView builds the presenter from the current
 * session's details, then the adapter; both are given the same attachments list. The presenter's
 * callbacks drive the shared LoadingDialog: decryption progress opens it, and every outcome
 * (success, failure, audio, open, forward) dismisses it. newInstance sets the fields directly
 * rather than through arguments.
 */
package cn.telvobex.feep.workplan7.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.squirtlez.frouter.FRouter
import cn.telvobex.feep.core.FeepCore
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.media.attachments.AttachmentPresenter2
import cn.telvobex.feep.media.attachments.AttachmentView2
import cn.telvobex.feep.media.attachments.AudioPlayer
import cn.telvobex.feep.media.attachments.bean.Attachment
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories
import cn.telvobex.feep.media.attachments.listener.AttachmentClickListener
import cn.telvobex.feep.media.attachments.listener.AttachmentDownloadManager
import cn.telvobex.feep.media.view.ChatDialog
import cn.telvobex.feep.workplan7.R
import cn.telvobex.feep.workplan7.adapter.PlanAttachmentAdapter

/**
 * The attachments of a plan or reply. A tap downloads an attachment, or opens it once it is here.
 * With showDelete the rows can be removed (the listener hears which).
 */
class PlanAttachmentFragment : Fragment(), AttachmentView2 {

    companion object {
        /**
         * Null attachments become an empty list, and null showTitle or isReplay become false.
         * showDelete is passed on as given, null included.
         */
        fun newInstance(attachments: ArrayList<Attachment>?,
                        deleteListener: PlanAttachmentAdapter.OnDeleteListener?,
                        showDelete: Boolean?,
                        showTitle: Boolean?,
                        isReplay: Boolean?): PlanAttachmentFragment {
            return PlanAttachmentFragment().apply {
                this.attachments = attachments ?: arrayListOf()
                this.deleteListener = deleteListener
                this.showDelete = showDelete
                this.showTitle = showTitle ?: false
                this.isReplay = isReplay ?: false
            }
        }
    }

    private var attachments = arrayListOf<Attachment>()
    private var deleteListener: PlanAttachmentAdapter.OnDeleteListener? = null
    /**
     * Kept nullable and handed unchanged to PlanAttachmentAdapter.
     */
    private var showDelete: Boolean? = false
    private var showTitle = false
    private var isReplay = false
    /**
     * Set in onCreateView before the adapter, whose download-progress and click callbacks call
     * into it.
     */
    private lateinit var presenter: AttachmentPresenter2
    /**
     * Set in onCreateView, and attachmentDownloadProgressChange uses it. Presenter callbacks must
     * therefore come only after the view is created.
     */
    private lateinit var adapter: PlanAttachmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.plan_fragment_attachment, container, false)
        // Download settings come from the current session: session token, user name, device token
        // and server address.
        val directories = AttachmentDirectories.DownloadConfigBuilder()
                .setSessionToken(FeepCore.getCircleTransformation().getSessionToken())
                .setUserName(FeepCore.getCircleTransformation().getUserName())
                .setDeviceToken(FeepCore.getDeviceToken())
                .setServerAddress(FeepCore.getCircleTransformation().getServerAddress())
                .build()
        presenter = AttachmentPresenter2(inflater.context, this, attachments, directories)
        adapter = PlanAttachmentAdapter(attachments,
                AttachmentDownloadManager { presenter.getDownloadProgress(it) },
                AttachmentClickListener { _, attachment -> presenter.viewAttachment(attachment) },
                showDelete, isReplay)
        // Wraps the caller's listener so the title is recounted before the caller hears of the
        // deletion.
        adapter.setDeleteListener(object : PlanAttachmentAdapter.OnDeleteListener {
            override fun onDelete(attachment: Attachment) {
                updateTitle(view)
                deleteListener?.onDelete(attachment)
            }
        })
        val list = view.findViewById<RecyclerView>(R.id.attachmentListView)
        list.layoutManager = LinearLayoutManager(inflater.context)
        // With nested scrolling off, the list moves with an enclosing scroll container instead of
        // scrolling on its own.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
        // Sets the title for the initial list; after that only deletions update it.
        updateTitle(view)
        return view
    }

    private fun updateTitle(view: View) {
        val title = view.findViewById<TextView>(R.id.lyAttachmentTitle)
        // The title shows only when showTitle is set and at least one attachment exists. The text
        // is set either way: 3 attachments give the plan_create_attachment text followed by "(3)".
        title.visibility = if (showTitle && attachments.isNotEmpty()) View.VISIBLE else View.GONE
        title.text = getString(R.string.plan_create_attachment) + "(" + attachments.size + ")"
    }

    override fun attachmentDownloadProgressChange(position: Int) {
        // position goes straight to notifyItemChanged, so it must be the row's adapter position.
        adapter.notifyItemChanged(position)
    }

    override fun decryptFileSuccess() {
        LoadingDialog.dismiss()
    }

    override fun decryptProgressChange(decryptProgress: Int) {
        // The first progress report opens the dialog; later reports only update it.
        if (!LoadingDialog.isLoading()) LoadingDialog.show(requireContext())
        LoadingDialog.updateProgress(decryptProgress)
    }

    override fun decryptFileFailed() {
        LoadingDialog.dismiss()
        ToastUtils2.showToast(getString(R.string.plan_attachment_open_failed))
    }

    override fun playAudioAttachment(item: Attachment, decryptedFilePath: String?) {
        LoadingDialog.dismiss()
        AudioPlayer.create(item, decryptedFilePath).show(childFragmentManager, "audio")
    }

    override fun openAttachment(intent: Intent?) {
        LoadingDialog.dismiss()
        // A null intent and a missing app to handle it both end in the same open-failed toast.
        if (intent == null) {
            ToastUtils2.showToast(getString(R.string.plan_attachment_open_failed))
            return
        }
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            ToastUtils2.showToast(getString(R.string.plan_attachment_open_failed))
        }
    }

    override fun showLoadDialog(show: Boolean) {
        if (show) LoadingDialog.show(requireContext()) else LoadingDialog.dismiss()
    }

    override fun showForwardDialog(localPath: String) {
        LoadingDialog.dismiss()
        // Confirming the dialog routes to the forward screen with the local file path.
        ChatDialog().setOperationListener {
            FRouter.build(context, "/im/forward").withString("message_file_path", localPath).go()
        }.show(childFragmentManager, "forward")
    }
}
