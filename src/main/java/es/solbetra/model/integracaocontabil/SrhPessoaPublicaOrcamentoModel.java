package es.solbetra.model.integracaocontabil;

import es.brucutu.model.Competencia;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhPessoaPublicaOrcamentoModel {
	private Scp55UnidadeModel unidade;
	private FuncaoModel funcao;
	private SubFuncaoModel subFuncao;
	private Scp55PpaProgramaModel programa;
	private Scp55ProjetoAtividadeModel projetoAtividade;
	private Scp55FonteRecursoModel fonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;
	private SrhCompetenciaModel competencia;

	public boolean seAplicaACompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public FuncaoModel getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
	}

	public Scp55PpaProgramaModel getPrograma() {
		return programa;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55TcePrGrupoFontePadraoModel getGrupoFontePadrao() {
		return grupoFontePadrao;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
