/*
 * Opens the meeting screen chosen by feature switch 28, MeetingManagerActivity when enabled and
 * MeetingListActivity otherwise, then finishes so it does not stay on the back stack.
 */
package cn.telvobex.feep.meeting

import android.content.Intent
import android.os.Bundle
import cn.telvobex.feep.core.base.component.BaseActivity
import cn.telvobex.feep.core.function.FeatureSwitch
import cn.telvobex.feep.meeting.old.MeetingListActivity
import cn.telvobex.feep.meeting7.ui.MeetingManagerActivity

class MeetingMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FeatureSwitch.isFeatureEnabled(28))
            startActivity(Intent(this, MeetingManagerActivity::class.java))
        else
            startActivity(Intent(this, MeetingListActivity::class.java))

        finish()
    }


}
