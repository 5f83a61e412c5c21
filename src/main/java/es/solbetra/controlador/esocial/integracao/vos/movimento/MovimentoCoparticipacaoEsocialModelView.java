package es.solbetra.controlador.esocial.integracao.vos.movimento;

import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import java.math.BigDecimal;

public class MovimentoCoparticipacaoEsocialModelView {
	private Object matricula;
	private Object codigoPlanoSaude;
	private String cpf;
	private Integer idMovimentoCoparticipacao;
	private BigDecimal valor;

	public Object getMatricula() {
		return matricula;
	}

	public Object getCodigoPlanoSaude() {
		return codigoPlanoSaude;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getIdMovimentoCoparticipacao() {
		return idMovimentoCoparticipacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public MovimentoCoparticipacaoEsocialModelView(SrhMovimentoCoparticipacaoModel srhMovimentoCoparticipacaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
