package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel;
import java.util.List;

public class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView {
	private Integer idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica;
	private Object idNaturezaDespesa;
	private Integer competenciaInicio;
	private Integer competenciaFim;
	private Object deIdUnidade;
	private Object deCodFuncao;
	private Object deExercicioFuncao;
	private Object deCodSubFuncao;
	private Object deExercicioSubFuncao;
	private Object deIdPpaPrograma;
	private Object deIdProjetoAtividade;
	private Object deIdFonteRecurso;
	private Object deIdGrupoFontePadrao;
	private Object paraIdUnidade;
	private Object paraCodFuncao;
	private Object paraExercicioFuncao;
	private Object paraCodSubFuncao;
	private Object paraExercicioSubFuncao;
	private Object paraIdPpaPrograma;
	private Object paraIdProjetoAtividade;
	private Object paraIdFonteRecurso;
	private Object paraIdGrupoFontePadrao;
	private List<Competencia> competenciasSelecionadas;

	public Integer getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() {
		return idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica;
	}

	public Object getIdNaturezaDespesa() {
		return idNaturezaDespesa;
	}

	public Integer getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Integer getCompetenciaFim() {
		return competenciaFim;
	}

	public Object getDeIdUnidade() {
		return deIdUnidade;
	}

	public Object getDeCodFuncao() {
		return deCodFuncao;
	}

	public Object getDeExercicioFuncao() {
		return deExercicioFuncao;
	}

	public Object getDeCodSubFuncao() {
		return deCodSubFuncao;
	}

	public Object getDeExercicioSubFuncao() {
		return deExercicioSubFuncao;
	}

	public Object getDeIdPpaPrograma() {
		return deIdPpaPrograma;
	}

	public Object getDeIdProjetoAtividade() {
		return deIdProjetoAtividade;
	}

	public Object getDeIdFonteRecurso() {
		return deIdFonteRecurso;
	}

	public Object getDeIdGrupoFontePadrao() {
		return deIdGrupoFontePadrao;
	}

	public Object getParaIdUnidade() {
		return paraIdUnidade;
	}

	public Object getParaCodFuncao() {
		return paraCodFuncao;
	}

	public Object getParaExercicioFuncao() {
		return paraExercicioFuncao;
	}

	public Object getParaCodSubFuncao() {
		return paraCodSubFuncao;
	}

	public Object getParaExercicioSubFuncao() {
		return paraExercicioSubFuncao;
	}

	public Object getParaIdPpaPrograma() {
		return paraIdPpaPrograma;
	}

	public Object getParaIdProjetoAtividade() {
		return paraIdProjetoAtividade;
	}

	public Object getParaIdFonteRecurso() {
		return paraIdFonteRecurso;
	}

	public Object getParaIdGrupoFontePadrao() {
		return paraIdGrupoFontePadrao;
	}

	public List<Competencia> getCompetenciasSelecionadas() {
		return competenciasSelecionadas;
	}

	public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel srhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
