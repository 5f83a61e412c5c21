package es.dao;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the maker's framework: the settings of srh.properties. Each key may be overridden
 * by a system property of the same name or by an environment variable named after it in capitals
 * with underscores (srh.db.url becomes SRH_DB_URL).
 */
public final class Configuracao {

	private static final Properties PROPRIEDADES = carregar();

	private Configuracao() {
	}

	private static Properties carregar() {
		Properties propriedades = new Properties();
		try (InputStream entrada = Configuracao.class.getResourceAsStream("/srh.properties")) {
			if (entrada != null) {
				propriedades.load(entrada);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return propriedades;
	}

	public static String get(String chave) {
		String valor = System.getProperty(chave);
		if (valor == null) {
			valor = System.getenv(chave.toUpperCase().replace('.', '_'));
		}
		return valor != null ? valor : PROPRIEDADES.getProperty(chave);
	}

	public static String get(String chave, String padrao) {
		String valor = get(chave);
		return valor == null || valor.isEmpty() ? padrao : valor;
	}
}
