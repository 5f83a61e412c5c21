package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

import es.solbetra.types.TpCalculoType;
import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoMatriculaModel;
import java.util.List;

public class RedirecionamentoPorTipoCalculoMatriculaModelView {
	private TpCalculoType tpCalculo;
	private Integer idPessoaPublica;
	private Integer idRedirecionamentoPorTipoCalculoMatricula;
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

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdRedirecionamentoPorTipoCalculoMatricula() {
		return idRedirecionamentoPorTipoCalculoMatricula;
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

	public RedirecionamentoPorTipoCalculoMatriculaModelView(SrhRedirecionamentoPorTipoCalculoMatriculaModel srhRedirecionamentoPorTipoCalculoMatriculaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
