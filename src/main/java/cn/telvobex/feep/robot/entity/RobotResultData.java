/*
 * Holds one understood sentence; semantic and moreResults, with its UsedState, start non-null, so
 * a fresh instance can be read without null checks.
 */
package cn.telvobex.feep.robot.entity;

import java.util.ArrayList;
import java.util.List;

/** A sentence as understood: its text, the service it asks of, its slots and the answer to show. */
public class RobotResultData {

    public String text;
    public String service;
    public String answerText;
    public List<SemanticParsenr> semantic = new ArrayList<>();
    public MoreResults moreResults = new MoreResults();

    public static class MoreResults {
        public UsedState mUsedState = new UsedState();
    }
}
