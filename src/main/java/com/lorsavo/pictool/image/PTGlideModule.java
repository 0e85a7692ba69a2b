package com.lorsavo.pictool.image;

import j8.a_2;

/**
 * Adds no members, so everything comes from the parent class.
 */
public final class PTGlideModule extends a_2 {

}
