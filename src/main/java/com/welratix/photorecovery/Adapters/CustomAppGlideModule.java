/*
 * Empty Glide module; its annotation lets Glide generate the app's API.
 */
package com.welratix.photorecovery.Adapters;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class CustomAppGlideModule extends AppGlideModule {
}
