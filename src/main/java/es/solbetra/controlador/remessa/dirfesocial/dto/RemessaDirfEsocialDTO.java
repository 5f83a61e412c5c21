/*
 * Root of the remittance: the declaring legal entity, with its revenue-code groups of
 * beneficiaries, together with the private health-plan payments, which are filled separately.
 */
package es.solbetra.controlador.remessa.dirfesocial.dto;

import es.solbetra.business.remessa.dirf.modelview.RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView;

public class RemessaDirfEsocialDTO {
	/**
	 * Null until set. Readers must set it before walking its revenue-code groups.
	 */
	private RemessaDirfEsocialDeclarantePessoaJuridicaDTO declarantePessoaJuridica;
	/**
	 * Null until set. The OPSE service returns a fresh instance that is stored here.
	 */
	private RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView pagamentoPlanoPrivado;

	public void setDeclarantePessoaJuridica(RemessaDirfEsocialDeclarantePessoaJuridicaDTO declarantePessoaJuridica) {
		this.declarantePessoaJuridica = declarantePessoaJuridica;
	}

	public RemessaDirfEsocialDeclarantePessoaJuridicaDTO getDeclarantePessoaJuridica() {
		return declarantePessoaJuridica;
	}

	public RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView getPagamentoPlanoPrivado() {
		return pagamentoPlanoPrivado;
	}

	public void setPagamentoPlanoPrivado(RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView pagamentoPlanoPrivado) {
		this.pagamentoPlanoPrivado = pagamentoPlanoPrivado;
	}
}
