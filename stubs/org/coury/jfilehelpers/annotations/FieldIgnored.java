package org.coury.jfilehelpers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.annotations, a library no registry serves):
 * a field left out of the record.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldIgnored {
}
