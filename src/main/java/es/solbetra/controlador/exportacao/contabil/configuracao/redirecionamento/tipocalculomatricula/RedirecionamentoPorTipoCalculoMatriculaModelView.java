package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoMatriculaModel;
import java.util.List;

public class RedirecionamentoPorTipoCalculoMatriculaModelView {
	private Object tpCalculo;
	private Integer idPessoaPublica;
	private Object idRedirecionamentoPorTipoCalculoMatricula;
	private List<Competencia> competenciasSelecionadas;
	private Integer competenciaInicio;
	private Integer competenciaFim;
	private Object paraIdUnidade;
	private Object paraCodFuncao;
	private Object paraExercicioFuncao;
	private Object paraCodSubFuncao;
	private Object paraExercicioSubFuncao;
	private Object paraIdPpaPrograma;
	private Object paraIdProjetoAtividade;
	private Object paraIdFonteRecurso;
	private Object paraIdGrupoFontePadrao;

	public Object getTpCalculo() {
		return tpCalculo;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getIdRedirecionamentoPorTipoCalculoMatricula() {
		return idRedirecionamentoPorTipoCalculoMatricula;
	}

	public List<Competencia> getCompetenciasSelecionadas() {
		return competenciasSelecionadas;
	}

	public Integer getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Integer getCompetenciaFim() {
		return competenciaFim;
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

	public RedirecionamentoPorTipoCalculoMatriculaModelView(SrhRedirecionamentoPorTipoCalculoMatriculaModel srhRedirecionamentoPorTipoCalculoMatriculaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
