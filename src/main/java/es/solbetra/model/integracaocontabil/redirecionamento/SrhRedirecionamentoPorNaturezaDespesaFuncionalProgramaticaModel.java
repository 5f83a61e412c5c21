package es.solbetra.model.integracaocontabil.redirecionamento;

import es.brucutu.model.Competencia;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel {
	private Object idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica;
	private Scp55NaturezaDespesaModel naturezaDespesa;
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

	public Object getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() {
		return idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica;
	}

	public void setNaturezaDespesa(Scp55NaturezaDespesaModel naturezaDespesa) {
		this.naturezaDespesa = naturezaDespesa;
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

	public boolean seAplicaACompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
