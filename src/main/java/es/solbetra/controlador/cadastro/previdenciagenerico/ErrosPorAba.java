package es.solbetra.controlador.cadastro.previdenciagenerico;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Problems of the agreement screen gathered per tab, in the order the tabs were first reported,
 * to be shown as one message: "[Tab] Campos obrigatórios: a, b. Other problem." one tab per line.
 */
public class ErrosPorAba {

	private final Map<String, List<String>> camposObrigatoriosPorAba = new LinkedHashMap<>();
	private final Map<String, List<String>> mensagensPorAba = new LinkedHashMap<>();

	public boolean estaVazio() {
		return camposObrigatoriosPorAba.isEmpty() && mensagensPorAba.isEmpty();
	}

	/**
	 * Records a missing required field under the tab. The tab is first registered in both maps, so
	 * it is known to montarMensagem whichever call reports it first.
	 */
	public void naoNulo(String aba, String campo) {
		registrarAba(aba);
		camposObrigatoriosPorAba.get(aba).add(campo);
	}

	public void adicionar(String aba, String mensagem) {
		registrarAba(aba);
		mensagensPorAba.get(aba).add(mensagem);
	}

	/**
	 * For example, naoNulo("Dados", "Nome") then adicionar("Dados", "Data inválida.") gives
	 * "[Dados] Campos obrigatórios: Nome. Data inválida.". With no entries at all, it returns an
	 * empty string.
	 */
	public String montarMensagem() {
		StringBuilder mensagem = new StringBuilder();
		// Walking one map is enough: registrarAba adds each tab to both maps together, so the
		// second get never returns null and tab order is the same.
		for (String aba : camposObrigatoriosPorAba.keySet()) {
			List<String> campos = camposObrigatoriosPorAba.get(aba);
			List<String> mensagens = mensagensPorAba.get(aba);
			if (campos.isEmpty() && mensagens.isEmpty()) {
				continue;
			}
			// A newline goes only between tabs, so the text neither starts nor ends with one.
			if (mensagem.length() > 0) {
				mensagem.append("\n");
			}
			mensagem.append("[").append(aba).append("]");
			if (!campos.isEmpty()) {
				mensagem.append(" Campos obrigatórios: ").append(String.join(", ", campos)).append(".");
			}
			for (String texto : mensagens) {
				mensagem.append(" ").append(texto);
			}
		}
		return mensagem.toString();
	}

	private void registrarAba(String aba) {
		camposObrigatoriosPorAba.computeIfAbsent(aba, chave -> new ArrayList<>());
		mensagensPorAba.computeIfAbsent(aba, chave -> new ArrayList<>());
	}
}
