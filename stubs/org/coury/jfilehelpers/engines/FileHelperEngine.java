package org.coury.jfilehelpers.engines;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.coury.jfilehelpers.annotations.FieldAlign;
import org.coury.jfilehelpers.annotations.FieldFixedLength;
import org.coury.jfilehelpers.annotations.FieldIgnored;
import org.coury.jfilehelpers.enums.AlignMode;

/**
 * Stand-in for outside code (org.coury.jfilehelpers.engines, a library no registry serves): writes
 * fixed-length records. Each record is one line: its fields in declaration order (static ones and
 * those marked @FieldIgnored left out), each value (null as empty) cut to the width of
 * @FieldFixedLength keeping its first characters, and padded with spaces so that it sits on the
 * side @FieldAlign names (the left when it names none); the line ends with the line separator. The
 * fields are read by reflection, private and final ones too, so a record class needs no
 * constructor without arguments.
 */
public class FileHelperEngine<T> {

	private final List<Field> campos = new ArrayList<>();

	public FileHelperEngine(Class<T> recordClass) {
		for (Field campo : recordClass.getDeclaredFields()) {
			if (Modifier.isStatic(campo.getModifiers()) || campo.isSynthetic() || campo.isAnnotationPresent(FieldIgnored.class)) {
				continue;
			}
			if (!campo.isAnnotationPresent(FieldFixedLength.class)) {
				throw new IllegalArgumentException("O campo " + campo.getName() + " de " + recordClass.getName() + " não tem @FieldFixedLength.");
			}
			campo.setAccessible(true);
			campos.add(campo);
		}
	}

	public String getRecordsAsString(List<T> records) throws IOException {
		StringBuilder texto = new StringBuilder();
		for (T registro : records) {
			for (Field campo : campos) {
				texto.append(formatar(campo, registro));
			}
			texto.append(System.lineSeparator());
		}
		return texto.toString();
	}

	private static String formatar(Field campo, Object registro) throws IOException {
		Object valor;
		try {
			valor = campo.get(registro);
		} catch (IllegalAccessException e) {
			throw new IOException("Não foi possível ler o campo " + campo.getName(), e);
		}
		int tamanho = campo.getAnnotation(FieldFixedLength.class).value();
		String texto = valor == null ? "" : valor.toString();
		if (texto.length() >= tamanho) {
			return texto.substring(0, tamanho);
		}
		String espacos = " ".repeat(tamanho - texto.length());
		FieldAlign alinhamento = campo.getAnnotation(FieldAlign.class);
		return alinhamento != null && alinhamento.alignMode() == AlignMode.Right ? espacos + texto : texto + espacos;
	}
}
