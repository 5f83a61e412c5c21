package es.solbetra.model.integracaocontabil.redirecionamento;

import es.brucutu.model.Competencia;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;

public class SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel {
	private Object idRedirecionamentoPorTipoCalculoFuncionalProgramatica;
	private SrhCompetenciaModel competenciaInicio;
	private SrhCompetenciaModel competenciaFim;
	private Scp55UnidadeModel deUnidade;
	private FuncaoModel deFuncao;
	private SubFuncaoModel deSubFuncao;
	private Scp55PpaProgramaModel dePrograma;
	private Scp55ProjetoAtividadeModel deProjetoAtividade;
	private Scp55FonteRecursoModel deFonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao;
	private Scp55UnidadeModel paraUnidade;
	private FuncaoModel paraFuncao;
	private SubFuncaoModel paraSubFuncao;
	private Scp55PpaProgramaModel paraPrograma;
	private Scp55ProjetoAtividadeModel paraProjetoAtividade;
	private Scp55FonteRecursoModel paraFonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao;
	private EntidadeModel entidade;
	private TpCalculoType tpCalculo;

	public Object getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() {
		return idRedirecionamentoPorTipoCalculoFuncionalProgramatica;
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

	public void setDeUnidade(Scp55UnidadeModel deUnidade) {
		this.deUnidade = deUnidade;
	}

	public void setDeFuncao(FuncaoModel deFuncao) {
		this.deFuncao = deFuncao;
	}

	public void setDeSubFuncao(SubFuncaoModel deSubFuncao) {
		this.deSubFuncao = deSubFuncao;
	}

	public void setDePrograma(Scp55PpaProgramaModel dePrograma) {
		this.dePrograma = dePrograma;
	}

	public void setDeProjetoAtividade(Scp55ProjetoAtividadeModel deProjetoAtividade) {
		this.deProjetoAtividade = deProjetoAtividade;
	}

	public void setDeFonteRecurso(Scp55FonteRecursoModel deFonteRecurso) {
		this.deFonteRecurso = deFonteRecurso;
	}

	public void setDeGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao) {
		this.deGrupoFontePadrao = deGrupoFontePadrao;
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

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}
}
