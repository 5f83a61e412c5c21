package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

import es.solbetra.types.TpCalculoType;
import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel;
import java.util.List;

public class RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView {
	private Integer idRedirecionamentoPorTipoCalculoFuncionalProgramatica;
	private TpCalculoType tpCalculo;
	private Integer deIdUnidade;
	private Integer deCodFuncao;
	private Integer deExercicioFuncao;
	private Integer deCodSubFuncao;
	private Integer deExercicioSubFuncao;
	private Integer deIdPpaPrograma;
	private Integer deIdProjetoAtividade;
	private Integer deIdFonteRecurso;
	private Integer deIdGrupoFontePadrao;
	private List<Competencia> competenciasSelecionadas;
	private Competencia competenciaInicio;
	private Competencia competenciaFim;
	private Integer paraIdUnidade;
	private Integer paraCodFuncao;
	private Integer paraExercicioFuncao;
	private Integer paraCodSubFuncao;
	private Integer paraExercicioSubFuncao;
	private Integer paraIdPpaPrograma;
	private Integer paraIdProjetoAtividade;
	private Integer paraIdFonteRecurso;
	private Integer paraIdGrupoFontePadrao;

	public Integer getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() {
		return idRedirecionamentoPorTipoCalculoFuncionalProgramatica;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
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

	public List<Competencia> getCompetenciasSelecionadas() {
		return competenciasSelecionadas;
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

	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView(SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel srhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
