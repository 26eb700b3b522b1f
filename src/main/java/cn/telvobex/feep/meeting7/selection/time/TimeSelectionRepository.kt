/*
 * Builds the 48 half-hour slots of one day for a room and marks the slots that the server reports
 * as booked. loadTimeItems first makes the default slots, then fetches the day's usages.
 * cacheUsages and buildOccupyRooms fill two maps on the repository instance, and
 * applyOccupancyState copies states from those maps onto the slots. The maps are never cleared, so
 * entries from earlier days stay for later calls and for getOccupyRoom.
 */
package cn.telvobex.feep.meeting7.selection.time

import cn.telvobex.feep.core.common.util.CollectionUtils
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.meeting7.protocol.DailyRoomUsageResponse
import cn.telvobex.feep.meeting7.protocol.MeetingUsageRequest
import cn.telvobex.feep.meeting7.selection.bean.MSTimeItem
import cn.telvobex.feep.meeting7.ui.bean.OccupyRoom
import cn.telvobex.feep.meeting7.ui.bean.RoomUsage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class TimeSelectionRepository(val roomId: String) {

    /**
     * Maps a slot key to the OccupyRoom of the first usage that covers that slot; every stored
     * entry has state 10.
     */
    private var occupiedRoomCache = HashMap<String, OccupyRoom>()
    /**
     * Maps a usage id to an OccupyRoom built from the full usage, not from a rounded slot copy; a
     * later usage with the same id replaces the earlier one.
     */
    private val roomsById = HashMap<String, OccupyRoom>()

    fun formatTimeKey(year: Int, month: Int, day: Int, hour: Int, minute: Int): String {
        return String.format("%d年%02d月%02d日%02d时%02d分", year, month, day, hour, minute)
    }

    /**
     * Does two lookups: the slot key gives the cached slot, and that slot's id gives the whole
     * booking. An unknown key looks up a null id.
     */
    fun getOccupyRoom(key: String): OccupyRoom? {
        val occupyRoom = occupiedRoomCache[key]
        return roomsById[occupyRoom?.id]
    }

    /**
     * The default slots are built at call time from the current clock. zip emits once, after the
     * request callback has delivered its list.
     */
    fun loadTimeItems(year: Int, month: Int, day: Int): Observable<List<MSTimeItem>> {
        val dateTime = String.format("%d-%02d-%02d", year, month + 1, day)
        val defaultItems = prepareDefaultItems(year, month, day)
        // applyOccupancyState reads occupiedRoomCache rather than its usages argument, so it
        // relies on buildOccupyRooms having run in the upstream map.
        return Observable.zip(loadRoomUsages(dateTime), Observable.just<List<MSTimeItem>>(defaultItems),
                BiFunction<List<OccupyRoom>, List<MSTimeItem>, List<MSTimeItem>> { usages, items ->
                    applyOccupancyState(usages, items)
                })
    }

    /**
     * The callback emits exactly one list and then completes. The first map rewrites the time
     * strings before the second map builds OccupyRoom objects from them.
     */
    private fun loadRoomUsages(dateTime: String): Observable<List<OccupyRoom>> {
        return Observable.unsafeCreate(ObservableSource<List<RoomUsage>> { fetchDailyUsage(dateTime, it) })
                .map({ cacheUsages(dateTime, it) })
                .map({ buildOccupyRooms(it) })
    }

    /**
     * month is compared with Calendar.MONTH, so it is zero-based here. Example: today at 10:15,
     * the 10:00 slot gets state 1 because 0 < 15, and the 10:30 slot gets state 3.
     */
    private fun prepareDefaultItems(year: Int, month: Int, day: Int): List<MSTimeItem> {
        val timeList = ArrayList<MSTimeItem>()
        val now = Calendar.getInstance()
        val todayYear = now.get(Calendar.YEAR)
        val todayMonth = now.get(Calendar.MONTH)
        val todayDay = now.get(Calendar.DAY_OF_MONTH)
        val todayHour = now.get(Calendar.HOUR_OF_DAY)
        val todayMin = now.get(Calendar.MINUTE)
        val todayState = todayYear == year && todayMonth == month && todayDay == day

        // Slots earlier than the current time of today get state 1, all others state 3
        fun state(hour: Int, minute: Int): Int {
            var state = 3
            if (todayState) {
                if (hour < todayHour) {
                    state = 1
                } else if (hour == todayHour && minute < todayMin) {
                    state = 1
                }
            }
            return state
        }

        for (hour in 0..23) {
            timeList.add(MSTimeItem(year, month, day, hour, 0, state(hour, 0)))
            timeList.add(MSTimeItem(year, month, day, hour, 30, state(hour, 30)))
        }
        return timeList
    }

    private fun applyOccupancyState(usages: List<OccupyRoom>, items: List<MSTimeItem>): List<MSTimeItem> {
        for (item in items) {
            val key = formatTimeKey(item.year, item.month, item.day, item.hour, item.minute)
            // Slots with no cached booking keep their default state 1 or 3.
            if (!occupiedRoomCache.containsKey(key)) {
                continue
            }

            val occupyRoom = occupiedRoomCache[key]
            item.state = occupyRoom!!.state
        }
        return items
    }

    /**
     * A failed request and an empty response both emit an empty list, so the zip still delivers
     * the default slots and onError is never called.
     */
    private fun fetchDailyUsage(dateTime: String, observer: Observer<in List<RoomUsage>>) {
        val request = MeetingUsageRequest.requestDailyUsage(roomId, dateTime)
        AppEnvironment.getInstance().request(request, object : ResponseCallback<DailyRoomUsageResponse>() {

            override fun onCompleted(response: DailyRoomUsageResponse?) {
                observer.onNext(response?.data?.usages ?: emptyList())
                observer.onComplete()
            }

            override fun onFailure(error: RequestError?) {
                observer.onNext(emptyList())
                observer.onComplete()
            }
        })
    }

    /**
     * Edits each usage in place. A start time of 09:00 becomes dateTime, a space, then 09:00:00.
     */
    private fun cacheUsages(dateTime: String, usages: List<RoomUsage>): List<RoomUsage> {
        usages.forEach {
            it.startTime = "$dateTime ${it.startTime}:00"
            it.endTime = "$dateTime ${it.endTime}:00"
            roomsById[it.id] = OccupyRoom.newInstance(it)
        }
        return usages
    }

    private fun buildOccupyRooms(usages: List<RoomUsage>): List<OccupyRoom> {
        val occupyRooms = ArrayList<OccupyRoom>()
        if (!CollectionUtils.isNotEmpty(usages)) return occupyRooms

        // Only the first usage that reaches a slot is stored, so overlapping bookings keep the
        // earlier entry.
        val saveToCache: (cacheKey: String, occupyRoom: OccupyRoom) -> Unit = { cacheKey, occupyRoom ->
            if (!occupiedRoomCache.containsKey(cacheKey)) {
                occupiedRoomCache[cacheKey] = occupyRoom
            }
        }

        // Every half-hour slot covered by a usage is cached with state 10
        usages.forEach {

            val occupyRoom = OccupyRoom.newInstance(it)
            val realStartRoom = occupyRoom.copy()
            val startHour = realStartRoom.startHour
            var startMinute = realStartRoom.startMinute
            // Rounds the start down to the half hour: minute 15 gives 0, 45 gives 30, and 0 or 30
            // stay as they are.
            if (startMinute > 0 && startMinute < 30) {
                startMinute = 0
            } else if (startMinute > 30) {
                startMinute = 30
            }
            realStartRoom.setTime(startHour, startMinute)
            realStartRoom.state = 10
            var cacheKey = realStartRoom.timeKey()
            saveToCache.invoke(cacheKey, realStartRoom)

            var nextRoom = realStartRoom.nextTime()
            // Walks slot by slot with nextTime until a slot matches the booking's end hour and
            // minute on its start day.
            while (!nextRoom.isThatTime(occupyRoom.startYear, occupyRoom.startMonth, occupyRoom.startDay, occupyRoom.endHour, occupyRoom.endMinute)) {
                nextRoom.state = 10
                cacheKey = nextRoom.timeKey()
                saveToCache.invoke(cacheKey, nextRoom)
                nextRoom = nextRoom.nextTime()
            }

            val realEndRoom = nextRoom
            var endHour = realEndRoom.endHour
            var endMinute = realEndRoom.endMinute
            // An end of 24:00 is moved to 23:30, the last slot of the day.
            if (endHour == 24 && endMinute == 0) {
                endHour = 23
                endMinute = 30
            }
            // Rounds the end up: minute 10 gives 30, and minute 50 moves to minute 0 of the next
            // hour.
            if (endMinute > 0 && endMinute < 30) {
                endMinute = 30
            } else if (endMinute > 30) {
                endHour += 1
                endMinute = 0
            }
            realEndRoom.setTime(endHour, endMinute)
            realEndRoom.state = 10
            cacheKey = realEndRoom.timeKey()
            saveToCache.invoke(cacheKey, realEndRoom)
        }
        return occupyRooms
    }
}
