package es.solbetra.business.calculo.function.util;

import es.brucutu.business.ExceptionBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * Assinatura de uma função numa fórmula, como NOME(param=valor, ...). Os parâmetros são separados
 * por vírgula fora de parênteses, e cada um é nome=valor (ou nome:valor); o valor pode trazer
 * outra fórmula, com funções aninhadas.
 */
public class AssinaturaFunction {
	private final String assinatura;

	public AssinaturaFunction(String assinatura) {
		// A null assinatura becomes empty, so the getters never see null.
		this.assinatura = assinatura == null ? "" : assinatura.trim();
	}

	public String getAssinatura() {
		return assinatura;
	}

	/**
	 * Without a parenthesis, the whole text is the name.
	 */
	public String getNomeFunction() {
		int inicio = assinatura.indexOf('(');
		if (inicio < 0) {
			return assinatura.trim();
		}
		return assinatura.substring(0, inicio).trim();
	}

	/**
	 * Texto entre o primeiro parêntese e o que o fecha; vazio quando a assinatura não tem
	 * parâmetros.
	 */
	public String getTextoParametros() {
		int inicio = assinatura.indexOf('(');
		if (inicio < 0) {
			return "";
		}
		// Nesting is counted, so for "A(B(1),2)" this returns 8. Text after the closing
		// parenthesis is ignored.
		int fim = posicaoFechamento(assinatura, inicio);
		if (fim < 0) {
			throw new ExceptionBusiness("Função [" + assinatura + "] sem o parêntese de fechamento.");
		}
		return assinatura.substring(inicio + 1, fim);
	}

	/**
	 * Posição do parêntese que fecha o aberto em abertura; -1 quando não fecha.
	 */
	public static int posicaoFechamento(String texto, int abertura) {
		// abertura should point at a '('.
		int profundidade = 0;
		for (int i = abertura; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '(') {
				profundidade++;
			} else if (c == ')') {
				profundidade--;
				if (profundidade == 0) {
					return i;
				}
			}
		}
		return -1;
	}

	public Parametros extrairParametros() {
		Parametros parametros = new Parametros();
		List<String> partes = separarParametros(getTextoParametros());
		String nomeAnterior = null;
		String valorAnterior = null;
		for (String parte : partes) {
			// Leading and trailing '[' and ']' are stripped repeatedly.
			String texto = removerColchetes(parte.trim());
			if (texto.isEmpty()) {
				continue;
			}
			// This rejoins a decimal comma. "Percentual=10,5" is split into "Percentual=10" and
			// "5", and the pair becomes "10,5". It works only once: in "10,5,2", the "2" throws,
			// since "10,5" is no longer an integer.
			int separador = obterPosicaoSeparador(texto);
			if (separador < 0) {
				// "Percentual=10,5": a parte decimal separada pela vírgula volta para o valor anterior
				if (nomeAnterior != null && isNumerico(valorAnterior) && texto.matches("[0-9]+")) {
					valorAnterior = valorAnterior + "," + texto;
					parametros.substituir(new Parametro(nomeAnterior, valorAnterior));
					continue;
				}
				throw new ExceptionBusiness("Parâmetro [" + texto + "] da função [" + assinatura + "] sem nome. Use Nome=valor.");
			}
			nomeAnterior = texto.substring(0, separador).trim();
			valorAnterior = texto.substring(separador + 1).trim();
			// add, not substituir: a repeated name keeps both entries, and lookups find the first.
			parametros.add(new Parametro(nomeAnterior, valorAnterior));
		}
		return parametros;
	}

	private static List<String> separarParametros(String texto) {
		List<String> partes = new ArrayList<String>();
		int profundidade = 0;
		StringBuilder atual = new StringBuilder();
		for (char c : texto.toCharArray()) {
			if (c == '(' || c == '{') {
				profundidade++;
			} else if (c == ')' || c == '}') {
				profundidade--;
			}
			// Only parentheses and braces nest. A comma inside them stays in the value, while one
			// inside brackets splits. Empty text yields one empty part.
			if (c == ',' && profundidade == 0) {
				partes.add(atual.toString());
				atual.setLength(0);
			} else {
				atual.append(c);
			}
		}
		partes.add(atual.toString());
		return partes;
	}

	private static String removerColchetes(String texto) {
		String resultado = texto;
		while (resultado.startsWith("[")) {
			resultado = resultado.substring(1).trim();
		}
		while (resultado.endsWith("]")) {
			resultado = resultado.substring(0, resultado.length() - 1).trim();
		}
		return resultado;
	}

	/**
	 * The first '=' or ':' counts, but only if nothing other than a letter, digit, '_' or
	 * whitespace comes before it. "Exp=a=b" splits at the first '='.
	 */
	private static int obterPosicaoSeparador(String texto) {
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '=' || c == ':') {
				return i;
			}
			if (!Character.isLetterOrDigit(c) && c != '_' && !Character.isWhitespace(c)) {
				return -1;
			}
		}
		return -1;
	}

	private static boolean isNumerico(String valor) {
		return valor != null && valor.matches("-?[0-9]+");
	}

	@Override
	public String toString() {
		return assinatura;
	}
}
