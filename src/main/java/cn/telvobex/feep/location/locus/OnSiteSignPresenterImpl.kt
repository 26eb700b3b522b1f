/*
 * Builds and sends a field sign. loadLocation asks for one fix, stores the coordinates and shows
 * them as the address, then searches for places within NEAR_METRES and replaces the address with
 * the first place found. A camera thumbnail may be attached as a Bitmap. submit checks for a title
 * and a fix, then sends the request alone or, with a photo, writes the photo to a cache file and
 * uploads the two together under one fresh guid. saveState and restoreState keep the fix and the
 * address across activity recreation.
 */
package cn.telvobex.feep.location.locus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import cn.telvobex.android.protocol.entity.location.LocationRequest
import cn.telvobex.android.protocol.entity.location.OnSiteSignResponse
import cn.telvobex.feep.core.common.ToastUtils2
import cn.telvobex.feep.core.component.LoadingDialog
import cn.telvobex.feep.core.http.upload.FileUploadTask
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.core.network.request.FileRequest
import cn.telvobex.feep.core.network.request.FileRequestContent
import cn.telvobex.feep.location.R
import cn.telvobex.feep.location.contract.LocationPresenter
import cn.telvobex.feep.location.helper.LocationService2
import cn.telvobex.feep.location.views.OnSiteSignActivity
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The field sign: where the user is (the nearest known place, else the coordinates), when, a title,
 * a description and optionally a photo, sent to the server as a sign of its own.
 */
class OnSiteSignPresenterImpl(private val view: OnSiteSignActivity) : LocationPresenter {

    /**
     * One location client for the presenter's whole life; stopLocating stops it.
     */
    private val location = LocationService2(view)
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var address: String? = null
    private var photo: Bitmap? = null

    override fun initView(intent: Intent) {
        // Address, time and the delete control start hidden; a fix or a photo shows them.
        view.initTitleWatcher()
        view.setTitleEnabled(true)
        view.setTitleNumVisible(true)
        view.setDeleteVisible(false)
        view.setAddressVisible(false)
        view.setTimeVisible(false)
    }

    /** Locates the user and shows where and when. */
    override fun loadLocation() {
        location.requestLocation(object : LocationService2.LocationCallback {
            override fun success(fix: AMapLocation) {
                latitude = fix.latitude
                longitude = fix.longitude
                // The coordinates are shown first, six decimals each, so an address exists even
                // when the place search fails: 30.5 and 114.25 show as "30.500000,114.250000".
                showAddress(String.format(Locale.ROOT, "%.6f,%.6f", fix.latitude, fix.longitude))
                // An empty query with a bound asks for any places around the fix.
                val search = PoiSearch(view, PoiSearch.Query("", "", ""))
                search.setBound(PoiSearch.SearchBound(LatLonPoint(fix.latitude, fix.longitude), NEAR_METRES))
                // The result code is ignored; the first place, in the order the SDK returns,
                // replaces the coordinates, and an empty result leaves them showing.
                search.setOnPoiSearchListener { result, _ ->
                    result?.pois?.firstOrNull()?.let { showAddress(it.title + " " + it.snippet) }
                }
                search.searchPOIAsyn()
            }

            override fun error() {
                ToastUtils2.showToast(view.getString(R.string.location_null))
            }
        })
    }

    private fun showAddress(text: String) {
        // The address sent with the sign is whatever text was shown last.
        address = text
        view.setAddress(text)
        view.setAddressVisible(true)
        // The time shown is the device clock when the address appeared, not when the sign is sent.
        view.setTime(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
        view.setTimeVisible(true)
    }

    /** Locates again. */
    override fun refreshLocation() = loadLocation()

    /** Whether the user's position is known, so a sign can be sent. */
    override fun hasLocation(): Boolean = latitude != null

    /** Takes the photo. */
    override fun takePhoto() {
        // Without an output file, the camera activity returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        view.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other requests and cancelled captures are ignored.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) return
        // A result without a bitmap keeps any earlier photo.
        val photo = data?.extras?.get("data") as? Bitmap ?: return
        this.photo = photo
        view.setPhoto(photo)
        view.setDeleteVisible(true)
    }

    /** Drops the photo. */
    override fun deletePhoto() {
        photo = null
        view.setPhoto(null)
        view.setDeleteVisible(false)
    }

    /** Sends the sign with this description. */
    override fun submit(description: String) {
        val title = view.getTitleText()
        val lat = latitude
        val lng = longitude
        // The title is checked before the fix, so a missing title is reported first.
        if (title.isEmpty()) return ToastUtils2.showToast(view.getString(R.string.onsite_hint_sign_title))
        if (lat == null || lng == null) return ToastUtils2.showToast(view.getString(R.string.location_null))
        // The same guid goes in the request and in the upload's attachmentGUID, which ties the
        // photo to this sign.
        val guid = UUID.randomUUID().toString()
        val request = LocationRequest.onSite(title, description, lat, lng, address, guid)
        val callback = object : ResponseCallback<OnSiteSignResponse>(view) {
            override fun onCompleted(response: OnSiteSignResponse?) {
                LoadingDialog.dismiss()
                // A null response or any code other than "0" shows the server's message and keeps
                // the screen open.
                if (response?.errorCode != "0") return ToastUtils2.show(response?.errorMessage ?: "")
                ToastUtils2.showToast(view.getString(R.string.location_sign_success))
                // RESULT_OK tells the caller that a sign was recorded.
                view.setResult(Activity.RESULT_OK)
                view.finish()
            }

            override fun onFailure(error: RequestError?) {
                LoadingDialog.dismiss()
                // The dialog is closed before the base class handles the failure.
                super.onFailure(error)
            }
        }
        // The dialog shows before photoFile compresses and writes the JPEG on this thread.
        LoadingDialog.show(view)
        val photo = photoFile()
        if (photo == null) {
            AppEnvironment.getInstance().request(request, callback)
        } else {
            // With a photo, the sign request travels as the upload's content instead of as a
            // separate request.
            FileUploadTask(view).apply {
                setRequest(FileRequest().apply {
                    requestContent = request
                    fileContent = FileRequestContent().apply {
                        attachmentGUID = guid
                        files = listOf(photo.path)
                    }
                })
                setResponseCallback(callback)
            }.start()
        }
    }

    private fun photoFile(): File? {
        val photo = photo ?: return null
        // A fixed name, so each submit overwrites the file from the last one.
        val file = File(view.cacheDir, "onsite_sign.jpg")
        // JPEG at quality 85; use closes the stream even if compress throws.
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return file
    }

    override fun saveState(outState: Bundle) {
        // Only known coordinates are stored, so their absence marks "no fix" on restore.
        latitude?.let { outState.putDouble(STATE_LATITUDE, it) }
        longitude?.let { outState.putDouble(STATE_LONGITUDE, it) }
        outState.putString(STATE_ADDRESS, address)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Without a saved latitude nothing is restored, and the screen waits for a new fix.
        if (!savedInstanceState.containsKey(STATE_LATITUDE)) return
        latitude = savedInstanceState.getDouble(STATE_LATITUDE)
        longitude = savedInstanceState.getDouble(STATE_LONGITUDE)
        // showAddress also resets the shown time to now.
        savedInstanceState.getString(STATE_ADDRESS)?.let { showAddress(it) }
    }

    /** Stops locating. */
    override fun stopLocating() {
        location.stopLocation()
    }

    override fun dismissLoading() {
        LoadingDialog.dismiss()
    }

    companion object {
        /**
         * The request code that onActivityResult matches for the camera result.
         */
        private const val REQUEST_PHOTO = 200
        /**
         * Radius in metres of the nearby-place search around the fix.
         */
        private const val NEAR_METRES = 500
        private const val STATE_LATITUDE = "latitude"
        private const val STATE_LONGITUDE = "longitude"
        private const val STATE_ADDRESS = "address"
    }
}
