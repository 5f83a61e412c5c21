package es.solbetra.controlador.esocial.integracao.vos.movimento;

import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;

public class MovimentoReembolsoEsocialModelView {
	private Object cnpjPlanoSaude;
	private Object ansPlanoSaude;
	private String cpf;
	private Object tipoInscricao;
	private Object numeroInscricao;
	private Object tipoExercicio;
	private Object valor;
	private Object matricula;
	private TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem;

	public Object getCnpjPlanoSaude() {
		return cnpjPlanoSaude;
	}

	public Object getAnsPlanoSaude() {
		return ansPlanoSaude;
	}

	public String getCpf() {
		return cpf;
	}

	public Object getTipoInscricao() {
		return tipoInscricao;
	}

	public Object getNumeroInscricao() {
		return numeroInscricao;
	}

	public Object getTipoExercicio() {
		return tipoExercicio;
	}

	public Object getValor() {
		return valor;
	}

	public Object getMatricula() {
		return matricula;
	}

	public TipoIndicativoReembolsoPlanoSaudeType getTpIndicativoOrigem() {
		return tpIndicativoOrigem;
	}

	public MovimentoReembolsoEsocialModelView(SrhMovimentoReembolsoModel srhMovimentoReembolsoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
