/*
 * Holds one row of the meeting list as plain getter and setter pairs over private fields, with no
 * checks or conversion.
 */
package cn.telvobex.feep.meeting.old;

/** One row of the meeting list. */
public class MeetingListItemBean {

    private String id;
    private String title;
    /**
     * Status is kept as raw text, and nothing here maps it to a state.
     */
    private String status;
    private String sendUser;
    private String time;
    /**
     * The start, end and time values stay as given strings, so nothing here parses, formats or
     * orders them.
     */
    private String startTime;
    private String endTime;
    /**
     * Defaults to false until setNews is called.
     */
    private boolean news;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }
}
