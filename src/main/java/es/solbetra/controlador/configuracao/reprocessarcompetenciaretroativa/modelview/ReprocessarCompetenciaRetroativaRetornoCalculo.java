package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview;

import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.List;
import java.util.Map;

public class ReprocessarCompetenciaRetroativaRetornoCalculo {
	private StringBuilder mensagem;
	private List<SrhItemCalculoModel> itensCalculados;
	private Map<Integer, String> idItensCalculadosDuplicadosParaVerbasSomentePF;

	public boolean isContemVerbasParaGravar() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean contemMensagem() {
		throw new UnsupportedOperationException("GAP");
	}

	public StringBuilder getMensagem() {
		return mensagem;
	}

	public void setMensagem(StringBuilder mensagem) {
		this.mensagem = mensagem;
	}

	public void setItensCalculados(List<SrhItemCalculoModel> itensCalculados) {
		this.itensCalculados = itensCalculados;
	}

	public void setIdItensCalculadosDuplicadosParaVerbasSomentePF(Map<Integer, String> idItensCalculadosDuplicadosParaVerbasSomentePF) {
		this.idItensCalculadosDuplicadosParaVerbasSomentePF = idItensCalculadosDuplicadosParaVerbasSomentePF;
	}

	public List<SrhItemCalculoModel> getItensCalculados() {
		return itensCalculados;
	}

	public Map<Integer, String> getIdItensCalculadosDuplicadosParaVerbasSomentePF() {
		return idItensCalculadosDuplicadosParaVerbasSomentePF;
	}
}
