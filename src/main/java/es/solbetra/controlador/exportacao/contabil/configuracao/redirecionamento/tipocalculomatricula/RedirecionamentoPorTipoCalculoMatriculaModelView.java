/*
 * Shows one redirection by tipo de cálculo for a pessoa pública on the edit screen. It holds the
 * TpCalculoType, the pessoa pública id, a start and end competence, and a single group of para
 * fields. That group has unidade, função and subfunção (each as a code plus exercício), programa,
 * projeto/atividade, fonte de recurso and grupo fonte padrão. Unlike the functional-programmatic
 * views above, it has no de group. The model-based constructor reduces each reference to its id
 * and leaves nulls for absent ones, and getCompetenciasSelecionadas expands the competence range
 * into a list.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.solbetra.types.TpCalculoType;
import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoMatriculaModel;
import java.util.ArrayList;
import java.util.List;

public class RedirecionamentoPorTipoCalculoMatriculaModelView {
	private TpCalculoType tpCalculo;
	/**
	 * Null when the model has no pessoa pública or the view came from the no-argument constructor.
	 */
	private Integer idPessoaPublica;
	private Integer idRedirecionamentoPorTipoCalculoMatricula;
	/**
	 * Empty objects by default; the model-based constructor may set either to null.
	 */
	private Competencia competenciaInicio = new Competencia();
	private Competencia competenciaFim = new Competencia();
	private Integer paraIdUnidade;
	private Integer paraCodFuncao;
	private Integer paraExercicioFuncao;
	private Integer paraCodSubFuncao;
	private Integer paraExercicioSubFuncao;
	private Integer paraIdPpaPrograma;
	private Integer paraIdProjetoAtividade;
	private Integer paraIdFonteRecurso;
	private Integer paraIdGrupoFontePadrao;

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdRedirecionamentoPorTipoCalculoMatricula() {
		return idRedirecionamentoPorTipoCalculoMatricula;
	}

	/** Each competência of the period on screen, from the start to the end; none while either is incomplete. */
	public List<Competencia> getCompetenciasSelecionadas() {
		// A new list each call, returned empty rather than null when a competence is null or fails
		// ehCompetenciaValida.
		List<Competencia> competencias = new ArrayList<Competencia>();
		if (competenciaInicio == null || competenciaFim == null || !competenciaInicio.ehCompetenciaValida() || !competenciaFim.ehCompetenciaValida()) {
			return competencias;
		}
		// Copies the start, then advances one month per step, wrapping month 12 to month 1 of the
		// next year. Each step is kept while its getCompetenciaComoUnicoInt is at most the end's.
		// Example, if that int orders by year then month: start month 6 and end month 8 of the
		// same year give months 6, 7 and 8, while swapped ends give an empty list.
		for (Competencia competencia = new Competencia(competenciaInicio.getAno(), competenciaInicio.getMes()); competencia.getCompetenciaComoUnicoInt() <= competenciaFim
				.getCompetenciaComoUnicoInt(); competencia = competencia.getMes() == 12 ? new Competencia(competencia.getAno() + 1, 1) : new Competencia(competencia.getAno(),
						competencia.getMes() + 1)) {
			competencias.add(competencia);
		}
		return competencias;
	}

	public Competencia getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Competencia getCompetenciaFim() {
		return competenciaFim;
	}

	public Integer getParaIdUnidade() {
		return paraIdUnidade;
	}

	public Integer getParaCodFuncao() {
		return paraCodFuncao;
	}

	public Integer getParaExercicioFuncao() {
		return paraExercicioFuncao;
	}

	public Integer getParaCodSubFuncao() {
		return paraCodSubFuncao;
	}

	public Integer getParaExercicioSubFuncao() {
		return paraExercicioSubFuncao;
	}

	public Integer getParaIdPpaPrograma() {
		return paraIdPpaPrograma;
	}

	public Integer getParaIdProjetoAtividade() {
		return paraIdProjetoAtividade;
	}

	public Integer getParaIdFonteRecurso() {
		return paraIdFonteRecurso;
	}

	public Integer getParaIdGrupoFontePadrao() {
		return paraIdGrupoFontePadrao;
	}

	/**
	 * Leaves the ids and tpCalculo null, with empty competences.
	 */
	public RedirecionamentoPorTipoCalculoMatriculaModelView() {
	}

	/**
	 * Copies what the edit screen shows: ids of the stored references and the competences.
	 */
	public RedirecionamentoPorTipoCalculoMatriculaModelView(SrhRedirecionamentoPorTipoCalculoMatriculaModel model) {
		// A null model throws on this first read; the key and tpCalculo are taken as given,
		// possibly null.
		this.idRedirecionamentoPorTipoCalculoMatricula = model.getIdRedirecionamentoPorTipoCalculoMatricula();
		this.tpCalculo = model.getTpCalculo();
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
		}
		// Missing stored competences become null fields, which the period list treats as no
		// period.
		this.competenciaInicio = model.getCompetenciaInicio() != null ? model.getCompetenciaInicio().paraCompetencia() : null;
		this.competenciaFim = model.getCompetenciaFim() != null ? model.getCompetenciaFim().paraCompetencia() : null;
		if (model.getParaUnidade() != null) {
			this.paraIdUnidade = model.getParaUnidade().getIdUnidade();
		}
		// Code and exercício are taken from the same pk, so both are set or both stay null; the
		// same holds for subfunção below.
		if (model.getParaFuncao() != null && model.getParaFuncao().getPk() != null) {
			this.paraCodFuncao = model.getParaFuncao().getPk().getCodFuncao();
			this.paraExercicioFuncao = model.getParaFuncao().getPk().getExercicio();
		}
		if (model.getParaSubFuncao() != null && model.getParaSubFuncao().getPk() != null) {
			this.paraCodSubFuncao = model.getParaSubFuncao().getPk().getCodSubFuncao();
			this.paraExercicioSubFuncao = model.getParaSubFuncao().getPk().getExercicio();
		}
		if (model.getParaPrograma() != null) {
			this.paraIdPpaPrograma = model.getParaPrograma().getIdPpaPrograma();
		}
		if (model.getParaProjetoAtividade() != null) {
			this.paraIdProjetoAtividade = model.getParaProjetoAtividade().getIdProjetoAtividade();
		}
		if (model.getParaFonteRecurso() != null) {
			this.paraIdFonteRecurso = model.getParaFonteRecurso().getIdFonteRecurso();
		}
		if (model.getParaGrupoFontePadrao() != null) {
			this.paraIdGrupoFontePadrao = model.getParaGrupoFontePadrao().getIdGrupoFontePadrao();
		}
	}
}
