/*
 * Holds the settings and the current sign-in state and data that are passed to a sign-in fragment.
 */
package cn.telvobex.feep.location.bean

import cn.telvobex.feep.location.contract.SaveItemView

import com.amap.api.maps.model.LatLng

class SignInFragmentData {

    var listener: SaveItemView? = null
    var latLng: LatLng? = null
    var style: Int? = null
    var saveItem: LocationSaveItem? = null
    var isSearch: Boolean = false

    // 当前打卡状态
    var signState: WorkingSignState? = null
    var signData: SignInAttendanceData? = null
}
