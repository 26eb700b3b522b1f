/*
 * A generic page envelope whose errorCode comes from ResponseContent. Callers treat a null data
 * list as an empty page.
 */
package cn.telvobex.feep.knowledge.model;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

/**
 * A page of a knowledge list: its rows, how many pages there are, and whether the user may add to
 * the folder listed.
 */
public class PageResponse<T> extends ResponseContent {

    public List<T> data;
    public int totalPage;
    public boolean canWrite;
}
