/*
 * Fragment extensions for the meeting-time dialog: cancel and create controls, plus three parallel
 * rows that each hold a layout, an icon and a text sharing one digit. Every read repeats the
 * findViewById search. requireView throws once the fragment has no view, so use these only between
 * view creation and destruction.
 */
package kotlinx.android.synthetic.main.nms_dialog_meeting_time

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.telvobex.feep.meeting7.R

val Fragment.nmsTvCancel: View get() = requireView().findViewById(R.id.nmsTvCancel)
val Fragment.nmsTvCreateMeeting: View get() = requireView().findViewById(R.id.nmsTvCreateMeeting)
val Fragment.nmsLayout1: View get() = requireView().findViewById(R.id.nmsLayout1)
val Fragment.nmsLayout2: View get() = requireView().findViewById(R.id.nmsLayout2)
val Fragment.nmsLayout3: View get() = requireView().findViewById(R.id.nmsLayout3)
val Fragment.nmsIv1: ImageView get() = requireView().findViewById(R.id.nmsIv1)
val Fragment.nmsIv2: ImageView get() = requireView().findViewById(R.id.nmsIv2)
val Fragment.nmsIv3: ImageView get() = requireView().findViewById(R.id.nmsIv3)
val Fragment.nmsTv1: TextView get() = requireView().findViewById(R.id.nmsTv1)
val Fragment.nmsTv2: TextView get() = requireView().findViewById(R.id.nmsTv2)
val Fragment.nmsTv3: TextView get() = requireView().findViewById(R.id.nmsTv3)
