/*
 * Flattens one SrhPessoaPublicaLocalExercicioModel into an id, a change date, a year and two
 * display labels, all built once in the constructor, with each part guarded against a missing
 * nested object.
 */
package es.solbetra.controlador.cadastro.pessoapublica.modelview;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;

import java.util.Date;

/**
 * A place of work of the registration's history: the day it took effect and where.
 */
public class HistoricoLotacaoModelView {
	private Integer idPessoaPublicaLocalExercicio;
	private Date dtModificacao;
	private Integer exercicio;
	private String unidade;
	private String local;

	public HistoricoLotacaoModelView(SrhPessoaPublicaLocalExercicioModel model) {
		this.idPessoaPublicaLocalExercicio = model.getIdPessoaPublicaLocalExercicio();
		// The model's dtAlteracao is exposed under the name dtModificacao.
		this.dtModificacao = model.getDtAlteracao();
		Scp55LocalExercicioModel localExercicio = model.getLocalExercicio();
		// A null getLocalExercicio() leaves exercicio, unidade and local all null.
		if (localExercicio != null) {
			if (localExercicio.getExercicio() != null) {
				this.exercicio = localExercicio.getExercicio().getPk().getExercicio();
			}
			if (localExercicio.getUnidade() != null) {
				// Joined as identification, " - ", name; identification 12 and name Centro give
				// "12 - Centro", and a null name prints as the word null.
				this.unidade = localExercicio.getUnidade().getIdentificacaoUnidade() + " - " + localExercicio.getUnidade().getNome();
			}
			if (localExercicio.getLocal() != null) {
				// Same pattern, using the local's code from its key.
				this.local = localExercicio.getLocal().getPk().getCodLocal() + " - " + localExercicio.getLocal().getNome();
			}
		}
	}

	public Integer getIdPessoaPublicaLocalExercicio() {
		return idPessoaPublicaLocalExercicio;
	}

	public Date getDtModificacao() {
		return dtModificacao;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public String getUnidade() {
		return unidade;
	}

	public String getLocal() {
		return local;
	}
}
