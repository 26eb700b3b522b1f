/*
 * A name/value pair, looked up by name through JSControlInfo.getServiceValue.
 */
package cn.telvobex.feep.commonality.bean;

/** A name/value pair a web page asks to have sent along with its request. */
public class JsSendServiceItem {

    public String name;
    public String value;
}
