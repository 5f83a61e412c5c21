/*
 * A single plain constant marking an image used as the profile photo.
 */
package es.solbetra.types;

public enum TpUtilizacaoImgType {
	FOTO_PERFIL;
}
