package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview;

import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of the retroactive recalculation: the items worked out (new or with new values), the ids
 * of stored items duplicated for verbas paid once per physical person (to delete, with their log
 * line) and the message for the user.
 */
public class ReprocessarCompetenciaRetroativaRetornoCalculo {
	private StringBuilder mensagem;
	private List<SrhItemCalculoModel> itensCalculados = new ArrayList<>();
	/**
	 * Keyed by item id, so an item found twice is listed once. The value is the ready-made CSV
	 * line.
	 */
	private Map<Integer, String> idItensCalculadosDuplicadosParaVerbasSomentePF = new HashMap<>();

	public boolean isContemVerbasParaGravar() {
		// Deletions alone count as something to save, even with no calculated items.
		return (itensCalculados != null && !itensCalculados.isEmpty())
				|| (idItensCalculadosDuplicadosParaVerbasSomentePF != null && !idItensCalculadosDuplicadosParaVerbasSomentePF.isEmpty());
	}

	public boolean contemMensagem() {
		// A message made only of whitespace counts as no message.
		return mensagem != null && mensagem.toString().trim().length() > 0;
	}

	public StringBuilder getMensagem() {
		return mensagem;
	}

	public void setMensagem(StringBuilder mensagem) {
		this.mensagem = mensagem;
	}

	public List<SrhItemCalculoModel> getItensCalculados() {
		return itensCalculados;
	}

	public void setItensCalculados(List<SrhItemCalculoModel> itensCalculados) {
		this.itensCalculados = itensCalculados;
	}

	public Map<Integer, String> getIdItensCalculadosDuplicadosParaVerbasSomentePF() {
		return idItensCalculadosDuplicadosParaVerbasSomentePF;
	}

	public void setIdItensCalculadosDuplicadosParaVerbasSomentePF(Map<Integer, String> idItensCalculadosDuplicadosParaVerbasSomentePF) {
		this.idItensCalculadosDuplicadosParaVerbasSomentePF = idItensCalculadosDuplicadosParaVerbasSomentePF;
	}
}
