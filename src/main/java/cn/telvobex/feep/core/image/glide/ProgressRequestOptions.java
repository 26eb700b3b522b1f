package cn.telvobex.feep.core.image.glide;

import com.bumptech.glide.request.RequestOptions;

/** The options type GlideRequests keeps for its requests. */
public class ProgressRequestOptions extends RequestOptions {
}
