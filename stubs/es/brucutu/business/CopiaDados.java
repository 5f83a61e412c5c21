package es.brucutu.business;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.hibernate.Hibernate;

/**
 * Stand-in for outside code (es.brucutu.business): copies the field values of one object into
 * another (a shallow copy: references and collections are shared), so that changes made to the
 * copy do not touch an entity the persistence context watches.
 */
public class CopiaDados {

	/**
	 * Copies into destino every field that destino's class and origem's class have in common
	 * (static and final fields are left alone). A lazy proxy given as origem is read through its
	 * loaded object.
	 */
	public void copiaDados(Object destino, Object origem) {
		if (destino == null || origem == null) {
			return;
		}
		Object fonte = Hibernate.unproxy(origem);
		for (Class<?> classe = destino.getClass(); classe != null && classe != Object.class; classe = classe.getSuperclass()) {
			if (!classe.isInstance(fonte)) {
				continue;
			}
			for (Field campo : classe.getDeclaredFields()) {
				int modificadores = campo.getModifiers();
				if (Modifier.isStatic(modificadores) || Modifier.isFinal(modificadores) || campo.isSynthetic()) {
					continue;
				}
				try {
					campo.setAccessible(true);
					campo.set(destino, campo.get(fonte));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("Não foi possível copiar " + campo.getName() + " de " + classe.getName(), e);
				}
			}
		}
	}
}
