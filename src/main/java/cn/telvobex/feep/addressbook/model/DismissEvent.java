package cn.telvobex.feep.addressbook.model;

/** Asks the host of a filter panel to close it. */
public class DismissEvent {
}
