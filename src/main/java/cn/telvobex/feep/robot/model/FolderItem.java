/*
 * Shared by RobotHelper, RobotSearchMessageDataUtil and the view holders; only the fields a given
 * kind of row needs are set, and the rest keep their defaults.
 */
package cn.telvobex.feep.robot.model;

import cn.telvobex.feep.robot.entity.WeatherResultData;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the assistant's conversation: adapterIndex picks its look (1230 answer, 1231 the
 * user's words, 1232 rich answer, 1233 choices, 1237 weather ...); process is what a choice stands
 * for; content the text (HTML for a rich answer).
 */
public class FolderItem {

    public int process;
    public String title;
    public int messageId;
    public String service;
    public int adapterIndex;
    public String content;
    public String date;
    /**
     * Both lists start empty, not null, so a row without choices or weather can be looped over
     * directly.
     */
    public List<FolderItem> choices = new ArrayList<>();
    public List<WeatherResultData> weatherDatas = new ArrayList<>();
}
