package es.solbetra.model.integracaocontabil.redirecionamento;

import es.brucutu.model.Competencia;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

public class SrhRedirecionamentoPorTipoCalculoMatriculaModel {
	private Object idRedirecionamentoPorTipoCalculoMatricula;
	private SrhCompetenciaModel competenciaInicio;
	private SrhCompetenciaModel competenciaFim;
	private SrhPessoaPublicaModel pessoaPublica;
	private Scp55UnidadeModel paraUnidade;
	private FuncaoModel paraFuncao;
	private SubFuncaoModel paraSubFuncao;
	private Scp55PpaProgramaModel paraPrograma;
	private Scp55ProjetoAtividadeModel paraProjetoAtividade;
	private Scp55FonteRecursoModel paraFonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao;
	private TpCalculoType tpCalculo;

	public Object getIdRedirecionamentoPorTipoCalculoMatricula() {
		return idRedirecionamentoPorTipoCalculoMatricula;
	}

	public boolean seAplicaACompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCompetenciaInicio(SrhCompetenciaModel competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public void setCompetenciaFim(SrhCompetenciaModel competenciaFim) {
		this.competenciaFim = competenciaFim;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setParaUnidade(Scp55UnidadeModel paraUnidade) {
		this.paraUnidade = paraUnidade;
	}

	public void setParaFuncao(FuncaoModel paraFuncao) {
		this.paraFuncao = paraFuncao;
	}

	public void setParaSubFuncao(SubFuncaoModel paraSubFuncao) {
		this.paraSubFuncao = paraSubFuncao;
	}

	public void setParaPrograma(Scp55PpaProgramaModel paraPrograma) {
		this.paraPrograma = paraPrograma;
	}

	public void setParaProjetoAtividade(Scp55ProjetoAtividadeModel paraProjetoAtividade) {
		this.paraProjetoAtividade = paraProjetoAtividade;
	}

	public void setParaFonteRecurso(Scp55FonteRecursoModel paraFonteRecurso) {
		this.paraFonteRecurso = paraFonteRecurso;
	}

	public void setParaGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao) {
		this.paraGrupoFontePadrao = paraGrupoFontePadrao;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}
}
