package com.welratix.photorecovery.Adapters;

import c.b.a.s.a_2;

/**
 * Declares no members, so everything it does comes from its superclass.
 */
public final class CustomAppGlideModule extends a_2 {
}
