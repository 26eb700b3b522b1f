/*
 * Activity extensions for the on-site sign form: title and description inputs with their count
 * texts, a photo with its delete icon, address and time rows with their texts and divider lines,
 * and the submit text. Each read runs the activity's findViewById again, so the result depends on
 * the layout set as content view at that moment.
 */
package kotlinx.android.synthetic.main.onsite_sign

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.telvobex.feep.location.R

val Activity.mEtTitle: EditText get() = findViewById(R.id.mEtTitle)
val Activity.mEtDescribe: EditText get() = findViewById(R.id.mEtDescribe)
val Activity.mImgPhotoView: ImageView get() = findViewById(R.id.mImgPhotoView)
val Activity.mImgDeleteView: ImageView get() = findViewById(R.id.mImgDeleteView)
val Activity.mTvTitleNums: TextView get() = findViewById(R.id.mTvTitleNums)
val Activity.mTvDescribeNum: TextView get() = findViewById(R.id.mTvDescribeNum)
val Activity.mTvAddress: TextView get() = findViewById(R.id.mTvAddress)
val Activity.mTvTime: TextView get() = findViewById(R.id.mTvTime)
val Activity.mTvSubmit: TextView get() = findViewById(R.id.mTvSubmit)
val Activity.mLayoutAddress: View get() = findViewById(R.id.mLayoutAddress)
val Activity.mLayoutTime: View get() = findViewById(R.id.mLayoutTime)
val Activity.mLineAddress: View get() = findViewById(R.id.mLineAddress)
val Activity.mLineTime: View get() = findViewById(R.id.mLineTime)
