package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula;

import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoMatriculaModel;

public class RedirecionamentoPorMatriculaModelView {
	private Integer idVerba;
	private Integer idPessoaPublica;
	private Integer idUnidade;
	private Integer codFuncao;
	private Integer codSubFuncao;
	private Integer idPpaPrograma;
	private Integer idProjetoAtividade;
	private Integer codFonteRecurso;
	private Integer idGrupoFontePadrao;
	private Competencia competenciaInicio;
	private Competencia competenciaFim;
	private Integer idRedirMatricula;
	private Integer idFonteRecurso;
	private String identificaoProjetoAtividade;

	public Integer getIdVerba() {
		return idVerba;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdUnidade() {
		return idUnidade;
	}

	public Integer getCodFuncao() {
		return codFuncao;
	}

	public Integer getCodSubFuncao() {
		return codSubFuncao;
	}

	public Integer getIdPpaPrograma() {
		return idPpaPrograma;
	}

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public Integer getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Integer getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}

	public Competencia getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Competencia getCompetenciaFim() {
		return competenciaFim;
	}

	public void setCompetenciaInicio(Competencia competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public RedirecionamentoPorMatriculaModelView(SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatriculaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdRedirMatricula() {
		return idRedirMatricula;
	}

	public Integer getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public RedirecionamentoPorMatriculaModelView() {
	}
}
