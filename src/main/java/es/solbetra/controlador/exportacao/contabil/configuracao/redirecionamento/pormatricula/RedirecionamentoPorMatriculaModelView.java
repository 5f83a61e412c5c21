package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula;

import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoMatriculaModel;

public class RedirecionamentoPorMatriculaModelView {
	private Integer idVerba;
	private Integer idPessoaPublica;
	private Object idUnidade;
	private Object codFuncao;
	private Object codSubFuncao;
	private Object idPpaPrograma;
	private Object idProjetoAtividade;
	private Object codFonteRecurso;
	private Object idGrupoFontePadrao;
	private Object competenciaInicio;
	private Object competenciaFim;
	private Object idRedirMatricula;
	private Object idFonteRecurso;

	public Integer getIdVerba() {
		return idVerba;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getIdUnidade() {
		return idUnidade;
	}

	public Object getCodFuncao() {
		return codFuncao;
	}

	public Object getCodSubFuncao() {
		return codSubFuncao;
	}

	public Object getIdPpaPrograma() {
		return idPpaPrograma;
	}

	public Object getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public Object getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Object getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}

	public Object getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Object getCompetenciaFim() {
		return competenciaFim;
	}

	public RedirecionamentoPorMatriculaModelView(SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatriculaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getIdRedirMatricula() {
		return idRedirMatricula;
	}

	public Object getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public RedirecionamentoPorMatriculaModelView() {
	}
}
