package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel;
import java.util.List;

public class RedirecionamentoPorVerbaFuncionalProgramaticaModelView {
	private Integer idRedirecionamentoPorVerbaFuncionalProgramatica;
	private Integer idVerba;
	private Competencia competenciaInicio;
	private Competencia competenciaFim;
	private Integer deIdUnidade;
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
	private List<Competencia> competenciasSelecionadas;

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

	public List<Competencia> getCompetenciasSelecionadas() {
		return competenciasSelecionadas;
	}

	public RedirecionamentoPorVerbaFuncionalProgramaticaModelView(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel srhRedirecionamentoPorVerbaFuncionalProgramaticaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
