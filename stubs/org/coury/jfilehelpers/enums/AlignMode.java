package org.coury.jfilehelpers.enums;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.enums).
 */
public enum AlignMode {
	Right,
	Left;
}
