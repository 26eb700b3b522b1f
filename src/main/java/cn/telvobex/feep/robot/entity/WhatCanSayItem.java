/*
 * Filled by WhatCanSayAnalysis and shown by WhatCanSayItemAdapter; sentences has no default value.
 */
package cn.telvobex.feep.robot.entity;

import java.util.List;

/** A group of things one can say to the assistant, for a module (-1: none). */
public class WhatCanSayItem {

    public int moduleId;
    public String title;
    public List<String> sentences;
}
