package com.hyphenate.easeui.listener;

/** Hears about the images of a chat row loading. */
public interface ChatMessageImageLoadingListener {
}
