/*
 * Runs one search across all categories for a keyword and flattens the response into a single list
 * of Retrieval rows. search stores the keyword, which each converter later reads for highlighting,
 * then sends the request with a SearchResultCallback. The callback checks seven response sections
 * in a fixed order. For each section with a positive maxCount, buildResults adds a title row, one
 * row per result, and a footer row when maxCount is at least three. The list goes to the observer
 * tagged with search type 101; a failed request sends emptyResult() instead.
 */
package cn.telvobex.feep.retrieval.search

import cn.telvobex.feep.R
import cn.telvobex.feep.core.network.AppEnvironment
import cn.telvobex.feep.core.network.RequestError
import cn.telvobex.feep.core.network.callback.ResponseCallback
import cn.telvobex.feep.media.common.FileIconResolver
import cn.telvobex.feep.retrieval.bean.ApprovalRetrieval
import cn.telvobex.feep.retrieval.bean.FileRetrieval
import cn.telvobex.feep.retrieval.bean.MeetingRetrieval
import cn.telvobex.feep.retrieval.bean.NewsRetrieval
import cn.telvobex.feep.retrieval.bean.NoticeRetrieval
import cn.telvobex.feep.retrieval.bean.PlanRetrieval
import cn.telvobex.feep.retrieval.bean.Retrieval
import cn.telvobex.feep.retrieval.bean.ScheduleRetrieval
import cn.telvobex.feep.retrieval.protocol.AllRetrievalResponse
import cn.telvobex.feep.retrieval.protocol.DRApproval
import cn.telvobex.feep.retrieval.protocol.DRFile
import cn.telvobex.feep.retrieval.protocol.DRMeeting
import cn.telvobex.feep.retrieval.protocol.DRNews
import cn.telvobex.feep.retrieval.protocol.DRNotice
import cn.telvobex.feep.retrieval.protocol.DRPlan
import cn.telvobex.feep.retrieval.protocol.DRSchedule
import cn.telvobex.feep.retrieval.protocol.RetrievalSearchRequest
import cn.telvobex.feep.retrieval.vo.RetrievalResults

import io.reactivex.Observer

class RetrievalSearcher : RetrievalRepository() {
    override fun createRetrieval(): Retrieval {
        return Retrieval()
    }

    override fun search(subscriber: Observer<in RetrievalResults>, keyword: String) {
        // Set before the request because the callback's converters read this shared field. A
        // second search started before the first returns changes the highlighting of the first
        // one's rows.
        this.keyword = keyword

        val request = RetrievalSearchRequest.searchAll(keyword)
        AppEnvironment.getInstance().request(request, SearchResultCallback(subscriber, this))
    }

    override fun getSearchType(): Int {
        // Attached to every result list this searcher delivers.
        return 101
    }

    // View types: 1 = group title, 2 = group footer (three or more results), 3 = result item
    private fun buildResults(collection: MutableList<Retrieval?>, type: Int, items: List<Any>, count: Int) {
        // Title row for the group: a plain Retrieval carrying only the type code, view type 1 and
        // the localized group name.
        collection.add(createHeaderItem(1, type, getTypeTitle(type)))
        for (item in items) {
            // A result of any other class adds a null entry, which is why the list holds nullable
            // elements.
            collection.add(
                    when (item) {
                        is DRApproval -> toApprovalRetrieval(item, type)
                        is DRFile -> toFileRetrieval(item, type)
                        is DRMeeting -> toMeetingRetrieval(item, type)
                        is DRNews -> toNewsRetrieval(item, type)
                        is DRNotice -> toNoticeRetrieval(item, type)
                        is DRPlan -> toPlanRetrieval(item, type)
                        is DRSchedule -> toScheduleRetrieval(item, type)
                        else -> null
                    }
            )
        }

        // Uses the server's maxCount, not items.size. For example, maxCount 5 with two results
        // still gets a footer, whose text is the "total" string followed by the group name.
        if (count >= 3) {
            collection.add(createHeaderItem(2, type,
                    context.getString(R.string.module_total_num) + getTypeTitle(type)))
        }
    }

    private fun toApprovalRetrieval(item: DRApproval, type: Int): ApprovalRetrieval {
        val retrieval = ApprovalRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        // Shown without highlighting: the importance and send time joined by a space.
        retrieval.extra = item.important + " " + item.sendTime
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.username
        retrieval.type = item.type
        return retrieval
    }

    private fun toFileRetrieval(item: DRFile, type: Int): FileRetrieval {
        val retrieval = FileRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        retrieval.extra = highlight("来自 ${item.remark}", keyword)
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.username
        // Download link built from the server address with the file id as fileGuid.
        retrieval.url = AppEnvironment.getInstance().getServerAddress() + "/servlet/mobileAttachmentServlet?fileGuid=" + item.id
        // Keeps the text after the last "/": "docs/a/report.pdf" gives "report.pdf". A remark with
        // no "/" gives index -1 + 1 = 0, so the whole remark is kept.
        retrieval.filename = item.remark.substring(item.remark.lastIndexOf("/") + 1)
        // The icon follows the file type derived from fileattr, not the filename's extension.
        retrieval.iconRes = FileIconResolver.getIconResource(FileIconResolver.getFileType(item.fileattr))
        return retrieval
    }

    private fun toMeetingRetrieval(item: DRMeeting, type: Int): MeetingRetrieval {
        val retrieval = MeetingRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        retrieval.extra = highlight("来自 ${item.username}", keyword)
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.username
        return retrieval
    }

    private fun toNewsRetrieval(item: DRNews, type: Int): NewsRetrieval {
        val retrieval = NewsRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        // Keeps only the text before the first space, so "A B" becomes "A" and a date-time string
        // keeps only its date part.
        val time = Regex(" ").split(item.sendTime, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        retrieval.extra = highlight(item.category + " " + time, keyword)
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.userName
        return retrieval
    }

    private fun toNoticeRetrieval(item: DRNotice, type: Int): NoticeRetrieval {
        val retrieval = NoticeRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        // Same trimming as for news rows: only the part of sendTime before the first space is
        // shown.
        val time = Regex(" ").split(item.sendTime, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        retrieval.extra = highlight(item.category + " " + time, keyword)
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.userName
        return retrieval
    }

    private fun toPlanRetrieval(item: DRPlan, type: Int): PlanRetrieval {
        val retrieval = PlanRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        // The plan's content is shown as-is, without highlighting, unlike schedule rows.
        retrieval.extra = item.content
        retrieval.businessId = item.id
        retrieval.userId = item.userId
        retrieval.username = item.username
        return retrieval
    }

    private fun toScheduleRetrieval(item: DRSchedule, type: Int): ScheduleRetrieval {
        val retrieval = ScheduleRetrieval()
        retrieval.viewType = 3

        retrieval.retrievalType = type
        retrieval.content = highlight(item.title, keyword)
        retrieval.extra = highlight(item.content, keyword)
        // Schedule rows carry scheduleId, meetingId and event source fields instead of businessId
        // and username.
        retrieval.userId = item.userId
        retrieval.scheduleId = item.id
        retrieval.meetingId = item.meetingId
        retrieval.eventSource = item.eventSource
        retrieval.eventSourceId = item.eventSourceId
        return retrieval
    }

    private fun createHeaderItem(viewType: Int, type: Int, title: String): Retrieval {
        val retrieval = createRetrieval()

        retrieval.retrievalType = type
        retrieval.viewType = viewType
        retrieval.content = title
        return retrieval
    }

    private fun getTypeTitle(type: Int): String {
        // These codes match the ones the callback passes for each response section; any other code
        // gives an empty title.
        return when (type) {
            7 -> context.getString(R.string.retrieval_item_type_schedule)
            8 -> context.getString(R.string.retrieval_item_type_plan)
            6 -> context.getString(R.string.retrieval_item_type_approval)
            9 -> context.getString(R.string.retrieval_item_type_notice)
            4 -> context.getString(R.string.retrieval_item_type_news)
            5 -> context.getString(R.string.retrieval_item_type_file)
            10 -> context.getString(R.string.retrieval_item_type_meeting)
            else -> ""
        }
    }

    class SearchResultCallback(private val subscriber: Observer<in RetrievalResults>,
                               private val searcher: RetrievalSearcher) : ResponseCallback<AllRetrievalResponse>() {
        override fun onCompleted(response: AllRetrievalResponse?) {
            val retrievals = mutableListOf<Retrieval?>()

            // A null response or null data still sends a result, with an empty list, instead of
            // emptyResult().
            response?.data?.let {
                // Sections are added in this order: approval, file, schedule, plan, news, notice,
                // meeting. For example, approvals with maxCount 2 and two results, then files with
                // maxCount 4 and three results, give 1+2 then 1+3+1 rows, 8 in all.
                if (it.S1001.maxCount > 0) {
                    searcher.buildResults(retrievals, 6, it.S1001.results, it.S1001.maxCount)
                }

                if (it.S1002.maxCount > 0) {
                    searcher.buildResults(retrievals, 5, it.S1002.results, it.S1002.maxCount)
                }

                if (it.S1003.maxCount > 0) {
                    searcher.buildResults(retrievals, 7, it.S1003.results, it.S1003.maxCount)
                }

                if (it.S1004.maxCount > 0) {
                    searcher.buildResults(retrievals, 8, it.S1004.results, it.S1004.maxCount)
                }

                if (it.S1007.maxCount > 0) {
                    searcher.buildResults(retrievals, 4, it.S1007.results, it.S1007.maxCount)
                }

                if (it.S1008.maxCount > 0) {
                    searcher.buildResults(retrievals, 9, it.S1008.results, it.S1008.maxCount)
                }

                if (it.S1009.maxCount > 0) {
                    searcher.buildResults(retrievals, 10, it.S1009.results, it.S1009.maxCount)
                }
            }

            val builder = RetrievalResults.Builder()
            builder.setSearchType(searcher.getSearchType())
            builder.setRetrievals(retrievals)

            // Only onNext is called; this callback never signals completion to the observer.
            subscriber.onNext(builder.create())
        }

        override fun onFailure(repositoryException: RequestError) {
            // A failure arrives as an empty result through onNext, not onError, so the observer
            // sees it the same way as a search with no matches.
            subscriber.onNext(searcher.emptyResult())
        }
    }
}
