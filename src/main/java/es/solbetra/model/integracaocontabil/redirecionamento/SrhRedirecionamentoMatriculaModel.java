package es.solbetra.model.integracaocontabil.redirecionamento;

import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhRedirecionamentoMatriculaModel {
	private Scp55FonteRecursoModel fonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;
	private SrhPessoaPublicaModel pessoaPublica;
	private Scp55PpaProgramaModel programa;
	private Scp55ProjetoAtividadeModel projetoAtividade;
	private Scp55UnidadeModel unidade;
	private SrhVerbaModel verba;
	private Integer codFuncao;
	private Integer codSubFuncao;
	private Integer idRedirMatricula;
	private SrhCompetenciaModel compInicio;
	private SrhCompetenciaModel compFim;

	public void setFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public void setGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		this.grupoFontePadrao = grupoFontePadrao;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setPrograma(Scp55PpaProgramaModel programa) {
		this.programa = programa;
	}

	public void setProjetoAtividade(Scp55ProjetoAtividadeModel projetoAtividade) {
		this.projetoAtividade = projetoAtividade;
	}

	public void setUnidade(Scp55UnidadeModel unidade) {
		this.unidade = unidade;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setCodFuncao(Integer codFuncao) {
		this.codFuncao = codFuncao;
	}

	public void setCodSubFuncao(Integer codSubFuncao) {
		this.codSubFuncao = codSubFuncao;
	}

	public void setIdRedirMatricula(Integer idRedirMatricula) {
		this.idRedirMatricula = idRedirMatricula;
	}

	public void setCompInicio(SrhCompetenciaModel compInicio) {
		this.compInicio = compInicio;
	}

	public void setCompFim(SrhCompetenciaModel compFim) {
		this.compFim = compFim;
	}
}
