package org.coury.jfilehelpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import org.coury.jfilehelpers.enums.AlignMode;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.annotations, a library no registry serves):
 * the side of a fixed-length field that is padded with spaces.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlign {
	AlignMode alignMode();
}
