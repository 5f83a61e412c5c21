/*
 * Flat, id-only copy of a redirect rule for screens: the verba, a competence period, and a "de"
 * and a "para" set of unit, função, subfunção, programa, projeto/atividade, fonte de recurso and
 * grupo fonte padrão. The model constructor walks the persisted entity's references and keeps only
 * their keys. getCompetenciasSelecionadas turns the period into the list of months it covers.
 * Apart from the two competences, every field is null until that constructor fills it, and no
 * setters are declared for them here.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel;
import java.util.ArrayList;
import java.util.List;

public class RedirecionamentoPorVerbaFuncionalProgramaticaModelView {
	private Integer idRedirecionamentoPorVerbaFuncionalProgramatica;
	private Integer idVerba;
	/**
	 * Start and end are non-null empty Competencia objects by default, but the model constructor
	 * may set them to null, which is why getCompetenciasSelecionadas checks for null.
	 */
	private Competencia competenciaInicio = new Competencia();
	private Competencia competenciaFim = new Competencia();
	private Integer deIdUnidade;
	/**
	 * A função is identified by its code together with its exercício, both read from the composite
	 * pk. The subfunção pair below works the same way.
	 */
	private Integer deCodFuncao;
	private Integer deExercicioFuncao;
	private Integer deCodSubFuncao;
	private Integer deExercicioSubFuncao;
	private Integer deIdPpaPrograma;
	private Integer deIdProjetoAtividade;
	private Integer deIdFonteRecurso;
	private Integer deIdGrupoFontePadrao;
	private Integer paraIdUnidade;
	private Integer paraCodFuncao;
	private Integer paraExercicioFuncao;
	private Integer paraCodSubFuncao;
	private Integer paraExercicioSubFuncao;
	private Integer paraIdPpaPrograma;
	private Integer paraIdProjetoAtividade;
	private Integer paraIdFonteRecurso;
	private Integer paraIdGrupoFontePadrao;

	public Integer getIdRedirecionamentoPorVerbaFuncionalProgramatica() {
		return idRedirecionamentoPorVerbaFuncionalProgramatica;
	}

	public Integer getIdVerba() {
		return idVerba;
	}

	public Competencia getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Competencia getCompetenciaFim() {
		return competenciaFim;
	}

	public Integer getDeIdUnidade() {
		return deIdUnidade;
	}

	public Integer getDeCodFuncao() {
		return deCodFuncao;
	}

	public Integer getDeExercicioFuncao() {
		return deExercicioFuncao;
	}

	public Integer getDeCodSubFuncao() {
		return deCodSubFuncao;
	}

	public Integer getDeExercicioSubFuncao() {
		return deExercicioSubFuncao;
	}

	public Integer getDeIdPpaPrograma() {
		return deIdPpaPrograma;
	}

	public Integer getDeIdProjetoAtividade() {
		return deIdProjetoAtividade;
	}

	public Integer getDeIdFonteRecurso() {
		return deIdFonteRecurso;
	}

	public Integer getDeIdGrupoFontePadrao() {
		return deIdGrupoFontePadrao;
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

	/** Each competência of the period on screen, from the start to the end; none while either is incomplete. */
	public List<Competencia> getCompetenciasSelecionadas() {
		List<Competencia> competencias = new ArrayList<Competencia>();
		if (competenciaInicio == null || competenciaFim == null || !competenciaInicio.ehCompetenciaValida() || !competenciaFim.ehCompetenciaValida()) {
			return competencias;
		}
		// Each step builds a new Competencia, so the list never shares an object with
		// competenciaInicio. Stepping from month 12 goes to month 1 of the next year: a start of
		// 11 and an end of 2 in the following year give 11, 12, 1, 2. When the start's
		// getCompetenciaComoUnicoInt exceeds the end's, the loop never runs and the list stays
		// empty.
		for (Competencia competencia = new Competencia(competenciaInicio.getAno(), competenciaInicio.getMes()); competencia.getCompetenciaComoUnicoInt() <= competenciaFim
				.getCompetenciaComoUnicoInt(); competencia = competencia.getMes() == 12 ? new Competencia(competencia.getAno() + 1, 1) : new Competencia(competencia.getAno(),
						competencia.getMes() + 1)) {
			competencias.add(competencia);
		}
		return competencias;
	}

	/**
	 * Leaves every id null and both competences as empty objects.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaModelView() {
	}

	/**
	 * Copies what the edit screen shows: ids of the stored references and the competences.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaModelView(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel model) {
		this.idRedirecionamentoPorVerbaFuncionalProgramatica = model.getIdRedirecionamentoPorVerbaFuncionalProgramatica();
		if (model.getVerba() != null) {
			this.idVerba = model.getVerba().getIdVerba();
		}
		// A missing competence becomes null here rather than an empty object, unlike the default
		// constructor.
		this.competenciaInicio = model.getCompetenciaInicio() != null ? model.getCompetenciaInicio().paraCompetencia() : null;
		this.competenciaFim = model.getCompetenciaFim() != null ? model.getCompetenciaFim().paraCompetencia() : null;
		// Each reference is checked before it is read, so an absent unit, programa,
		// projeto/atividade, fonte or grupo simply leaves its id null instead of throwing.
		if (model.getDeUnidade() != null) {
			this.deIdUnidade = model.getDeUnidade().getIdUnidade();
		}
		// Função and subfunção need both the reference and its pk. If either is absent, the code
		// and the exercício both stay null together.
		if (model.getDeFuncao() != null && model.getDeFuncao().getPk() != null) {
			this.deCodFuncao = model.getDeFuncao().getPk().getCodFuncao();
			this.deExercicioFuncao = model.getDeFuncao().getPk().getExercicio();
		}
		if (model.getDeSubFuncao() != null && model.getDeSubFuncao().getPk() != null) {
			this.deCodSubFuncao = model.getDeSubFuncao().getPk().getCodSubFuncao();
			this.deExercicioSubFuncao = model.getDeSubFuncao().getPk().getExercicio();
		}
		if (model.getDePrograma() != null) {
			this.deIdPpaPrograma = model.getDePrograma().getIdPpaPrograma();
		}
		if (model.getDeProjetoAtividade() != null) {
			this.deIdProjetoAtividade = model.getDeProjetoAtividade().getIdProjetoAtividade();
		}
		if (model.getDeFonteRecurso() != null) {
			this.deIdFonteRecurso = model.getDeFonteRecurso().getIdFonteRecurso();
		}
		if (model.getDeGrupoFontePadrao() != null) {
			this.deIdGrupoFontePadrao = model.getDeGrupoFontePadrao().getIdGrupoFontePadrao();
		}
		// The "para" side repeats exactly the same null rules as the "de" side.
		if (model.getParaUnidade() != null) {
			this.paraIdUnidade = model.getParaUnidade().getIdUnidade();
		}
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
