package com.design.space.sublimation.helpers;

import com.bumptech.glide.request.RequestOptions;

/**
 * The typed default options that GlideRequests stores: the class Glide's annotation processor
 * would generate beside GlideRequest and GlideRequests, with no extension methods added.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
