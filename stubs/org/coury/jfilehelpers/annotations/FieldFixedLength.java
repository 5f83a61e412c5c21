package org.coury.jfilehelpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.annotations, a library no registry serves):
 * the width of a field in a fixed-length record.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldFixedLength {
	int value();
}
