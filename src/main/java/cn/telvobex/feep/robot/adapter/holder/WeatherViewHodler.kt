/*
 * Fills a weather row from the item that the base class holds, so bindItem must run before
 * bindData. It looks for the WeatherResultData whose date matches the item's date, or takes the
 * first entry when the item has no date, and shows it in the header views and icon. Up to three of
 * the other entries go into a three-column grid through WeatherSubAdapter.
 */
package cn.telvobex.feep.robot.adapter.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.common.util.DateUtils2
import cn.telvobex.feep.core.image.ImageLoader
import cn.telvobex.feep.robot.R
import cn.telvobex.feep.robot.adapter.WeatherSubAdapter
import cn.telvobex.feep.robot.entity.WeatherResultData
import cn.telvobex.feep.robot.model.FolderItem
import cn.telvobex.feep.robot.util.RobotWeatherType

class WeatherViewHodler(itemView: View, mContext: Context) : RobotViewHodler(itemView) {
    private val contentText: TextView = itemView.findViewById(R.id.con_content_tv)
    private val cityText: TextView = itemView.findViewById(R.id.city_weather)
    private val dateText: TextView = itemView.findViewById(R.id.weather_date)
    private val windText: TextView = itemView.findViewById(R.id.weather_wind)
    private val tempRangeText: TextView = itemView.findViewById(R.id.temp_range)
    private val weatherText: TextView = itemView.findViewById(R.id.weather)
    private val weekText: TextView = itemView.findViewById(R.id.weather_week)
    private val weatherIcon: ImageView = itemView.findViewById(R.id.weather_type)
    private val forecastRecycler: RecyclerView = itemView.findViewById(R.id.recycler_weather)

    private val context: Context = mContext


    /**
     * A date longer than 10 characters is cut to its first 10, so only that prefix is compared
     * with each entry's date. When a date is given and nothing matches, the result is null and the
     * first entry is not used as a fallback.
     */
    private fun findWeatherForDate(item: FolderItem): WeatherResultData? {
        if (CollectionUtils.isEmpty(item.weatherDatas) === true) return null

        var targetDate: String? = item.date
        targetDate = if ((targetDate?.length ?: 0) > 10) targetDate!!.substring(0, 10) else targetDate
        if (TextUtils.isEmpty(targetDate) === false) {
            // 从列表中找到指定日期的数据
            val iter: MutableList<WeatherResultData> = item.weatherDatas
            for (data in iter) {
                if (TextUtils.equals(data.date, targetDate) === true) {
                    return data
                }
            }
            return null
        } else {
            // 默认选择第一个
            return item.weatherDatas[0]
        }
    }


    /**
     * Returns null when there is no weather data, otherwise at most three entries that exclude the
     * entry shown in the header.
     */
    private fun getForecastList(item: FolderItem): MutableList<WeatherResultData?>? {
        if (CollectionUtils.isEmpty(item.weatherDatas) === true) return null

        var targetDate: String? = item.date
        targetDate = if ((targetDate?.length ?: 0) > 10) targetDate!!.substring(0, 10) else targetDate

        val list: MutableList<WeatherResultData?>
        if (TextUtils.isEmpty(targetDate) === false) {
            // Drops every entry whose date equals the target. For example, with five entries where
            // only index 1 matches, four remain and limitToThree keeps the first three.
            list = item.weatherDatas
                .filter { !TextUtils.equals(targetDate, it.date) }
                .toList()
                .toMutableList()
        } else {
            // 默认去掉第一个
            list = item.weatherDatas.subList(1, item.weatherDatas.size)
        }

        return limitToThree(list)
    }

    /**
     * A list of size 5 gives indices 0 to 2, and a list of size 2 is returned whole. The result is
     * also a subList view.
     */
    private fun limitToThree(list: MutableList<WeatherResultData?>): MutableList<WeatherResultData?> {
        val listSize = if (list.size > 3) 3 else list.size
        return list.subList(0, listSize)
    }

    fun bindData() {
        // contentText is only written when content is non-empty.
        if (TextUtils.isEmpty(item.content) === false) {
            contentText.setText(item.content)
        }
        contentText.setSingleLine(false)

        val data = findWeatherForDate(item)
        if (data != null) {
            cityText.setText(data.city)
            dateText.setText(data.date)
            windText.setText(data.wind)
            tempRangeText.setText(data.tempRange)
            weatherText.setText(data.weather)
            weekText.setText(DateUtils2.getWeekOfDate(context, data.date))
            ImageLoader.loadResourceWithError(
                context,
                weatherIcon, RobotWeatherType
                    .getInstance()
                    .getWeatheIcon(data.weatherType, data.lastUpdateTime), R.drawable.weather_0
            )
        } else {
            // Clears every header field and the icon so that a recycled holder does not show an
            // earlier city's weather.
            cityText.setText("")
            dateText.setText("")
            windText.setText("")
            tempRangeText.setText("")
            weatherText.setText("")
            weekText.setText("")
            ImageLoader.clear2(context, weatherIcon)
        }

        // A new layout manager and sub-adapter are set on each bind. The list passed to the
        // sub-adapter is null when the item has no weather data.
        forecastRecycler.setLayoutManager(GridLayoutManager(context, 3))
        val list = getForecastList(item)
        val adapter = WeatherSubAdapter(context, list)
        forecastRecycler.setAdapter(adapter)
    }

    /**
     * This holder keeps nothing that needs releasing.
     */
    override fun release() {
    }
}
