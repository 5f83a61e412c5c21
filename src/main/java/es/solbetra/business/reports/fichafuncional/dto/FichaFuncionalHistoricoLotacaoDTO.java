/*
 * Turns one workplace change into a date and the name of the workplace's local, read once from the
 * model in the constructor.
 */
package es.solbetra.business.reports.fichafuncional.dto;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;

import java.util.Date;

/**
 * A change of workplace (local de exercicio) in the employee record.
 */
public class FichaFuncionalHistoricoLotacaoDTO {

	private Date dtModificacao;
	private String localExercicio;

	public FichaFuncionalHistoricoLotacaoDTO(SrhPessoaPublicaLocalExercicioModel pessoaPublicaLocalExercicio) {
		this.dtModificacao = pessoaPublicaLocalExercicio.getDtAlteracao();
		// Both links are checked in order, so a missing workplace or a workplace without a local
		// leaves the name null rather than throwing.
		if (pessoaPublicaLocalExercicio.getLocalExercicio() != null && pessoaPublicaLocalExercicio.getLocalExercicio().getLocal() != null) {
			this.localExercicio = pessoaPublicaLocalExercicio.getLocalExercicio().getLocal().getNome();
		}
	}

	public Date getDtModificacao() {
		return dtModificacao;
	}

	public String getLocalExercicio() {
		return localExercicio;
	}
}
