/*
 * Scroll view showing a meeting's details. Its three-argument constructor inflates the layout and
 * looks up the child views. setMeetingAttendUsers then copies the title, sender, times, location
 * and remark from a DetailInfo, and adds one inflated row per attendee. The rows are appended to
 * attendLayout without clearing it, so each call adds to any rows already there.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter;

import com.hyphenate.chatui.R;

public class MeetingAttendView extends ScrollView {

  public void setMeetingAttendUsers(BaseDetailPresenter.DetailInfo meetingInfo) {
     titleView.setText(meetingInfo.title);
     sendUserView.setText(meetingInfo.sendUser);
     startTimeView.setText(meetingInfo.startTime);
     endTimeView.setText(meetingInfo.endTime);
     locationView.setText(meetingInfo.location);

    // A null or empty remark hides the whole remark block. A non-empty one only sets the text and
    // leaves the block's visibility as it is.
    if (TextUtils.isEmpty(meetingInfo.remark)) {
       remarkLayout.setVisibility(View.GONE);
    } else {
       remarkView.setText(meetingInfo.remark);
    }

    // With no attendees, the method returns after filling the fixed fields.
    if (!CollectionUtils.isNotEmpty(meetingInfo.attendUsers)) {
      return;
    }

    int userCount = meetingInfo.attendUsers.size();
    for (int i = 0; i < userCount; i++) {
      MeetingAttendUser attendUser = meetingInfo.attendUsers.get(i);
      // Each row is inflated without a parent and then added to attendLayout, so it takes the
      // container's layout parameters.
      LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(2131493322, null);

      TextView itemTitleView = (TextView) layout.findViewById(R.id.title);
      TextView itemStatusView = (TextView) layout.findViewById(R.id.status);
      itemTitleView.setText(attendUser.getMeetingAttendUser());
      // Status codes "0" to "4" each set a text color and a label, with "1" and "4" sharing the
      // same color. Any other code leaves the status view as inflated.
      switch (attendUser.getMeetingAttendStatus()) {
        case "0":
          itemStatusView.setTextColor(Color.BLACK);
          itemStatusView.setText(getContext().getResources().getString(2131821721));
          break;
        case "1":
          itemStatusView.setTextColor(0xFF29992A);
          itemStatusView.setText(getContext().getResources().getString(2131821678));
          break;
        case "2":
          itemStatusView.setTextColor(Color.RED);
          itemStatusView.setText(getContext().getResources().getString(2131821707));
          break;
        case "3":
          itemStatusView.setTextColor(0xFFFF8000);
          itemStatusView.setText(getContext().getResources().getString(2131821718));
          break;
        case "4":
          itemStatusView.setTextColor(0xFF29992A);
          itemStatusView.setText(getContext().getResources().getString(2131821711));
          break;
      }
      attendLayout.addView(layout);
    }
  }

  /**
   * Set once in the three-argument constructor. setMeetingAttendUsers writes into them without
   * null checks.
   */
  TextView titleView, sendUserView, startTimeView, endTimeView, locationView, remarkView;
  LinearLayout attendLayout;
  LinearLayout remarkLayout;

  /**
   * Both shorter constructors lead to the three-argument one, which does all the setup.
   */
  public MeetingAttendView(Context context) {
    this(context, null);
  }

  public MeetingAttendView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MeetingAttendView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The layout is inflated into this view, so the findViewById calls below find its children.
    inflate(context, 2131493321, this);

    titleView = (TextView) findViewById(2131296266);
    sendUserView = (TextView) findViewById(R.id.send_user);
    startTimeView = (TextView) findViewById(R.id.time);
    endTimeView = (TextView) findViewById(R.id.end_time);
    locationView = (TextView) findViewById(R.id.locationText);
    attendLayout = (LinearLayout) findViewById(R.id.content_layout);
    remarkView = (TextView) findViewById(R.id.remark);
    remarkLayout = (LinearLayout) findViewById(R.id.remark_layout);
  }
}
