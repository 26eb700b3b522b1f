package com.hyphenate.chatui.model;

/** What the app keeps of the IM notifier between screens. */
public class EmNotifierBean {
}
