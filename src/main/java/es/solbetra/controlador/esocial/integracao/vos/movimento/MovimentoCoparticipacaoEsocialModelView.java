/*
 * Flattens one SrhMovimentoCoparticipacaoModel into a read-only view at construction. The
 * constructor copies the id and the value, then reads CPF, matrícula and plan id through the
 * linked person, registration and plan, each null-guarded, so a missing link gives a null field
 * instead of an exception.
 */
package es.solbetra.controlador.esocial.integracao.vos.movimento;

import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;

import java.math.BigDecimal;

/**
 * A health-plan co-participation charge as the S-1210 needs it: whose (CPF), of which matrícula and
 * plan, and the value.
 */
public class MovimentoCoparticipacaoEsocialModelView {
	private Integer idMovimentoCoparticipacao;
	private String cpf;
	private Integer matricula;
	private Integer codigoPlanoSaude;
	private BigDecimal valor;

	/**
	 * The movimento itself must not be null; only its linked person, registration and plan may be.
	 */
	public MovimentoCoparticipacaoEsocialModelView(SrhMovimentoCoparticipacaoModel movimento) {
		this.idMovimentoCoparticipacao = movimento.getIdMovimentoCoparticipacao();
		this.cpf = movimento.getPessoaFisica() != null ? movimento.getPessoaFisica().getCpf() : null;
		this.matricula = movimento.getPessoaPublica() != null ? movimento.getPessoaPublica().getMatricula() : null;
		// codigoPlanoSaude holds the plan's id from getIdPlanoSaude.
		this.codigoPlanoSaude = movimento.getPlanoDeSaude() != null ? movimento.getPlanoDeSaude().getIdPlanoSaude() : null;
		this.valor = movimento.getValor();
	}

	public Integer getIdMovimentoCoparticipacao() {
		return idMovimentoCoparticipacao;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public Integer getCodigoPlanoSaude() {
		return codigoPlanoSaude;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
