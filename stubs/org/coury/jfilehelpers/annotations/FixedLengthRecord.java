package org.coury.jfilehelpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.annotations, a library no registry serves):
 * marks a class whose instances are written as fixed-length records.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FixedLengthRecord {
}
