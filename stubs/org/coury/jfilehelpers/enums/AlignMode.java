package org.coury.jfilehelpers.enums;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.enums, a library no registry serves): a side
 * of a fixed-length field.
 */
public enum AlignMode {
	Right,
	Left;
}
