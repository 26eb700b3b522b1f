/*
 * Response type that adds no fields to ResponseContent.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class NewMailserverResponse extends ResponseContent {
}
