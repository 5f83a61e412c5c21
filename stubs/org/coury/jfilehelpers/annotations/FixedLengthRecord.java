package org.coury.jfilehelpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.annotations).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FixedLengthRecord {
}
