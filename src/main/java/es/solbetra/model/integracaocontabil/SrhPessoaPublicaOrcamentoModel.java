package es.solbetra.model.integracaocontabil;

import es.brucutu.model.Competencia;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioCargoModel;
import java.math.BigDecimal;
import java.util.Set;

public class SrhPessoaPublicaOrcamentoModel extends SrhFormaPagPessoaPublicaModel {
	private Scp55UnidadeModel unidade;
	private Object funcao;
	private SubFuncaoModel subFuncao;
	private Scp55PpaProgramaModel programa;
	private Object projetoAtividade;
	private Object fonteRecurso;
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;
	private SrhCompetenciaModel competencia;
	private Object nivelSalarial;
	private BigDecimal valorDescontoIrrf;
	private Object localExercicio;
	private Object dtAlteracao;
	private Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos;

	public boolean seAplicaACompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public Object getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
	}

	public Scp55PpaProgramaModel getPrograma() {
		return programa;
	}

	public Object getProjetoAtividade() {
		return projetoAtividade;
	}

	public Object getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55TcePrGrupoFontePadraoModel getGrupoFontePadrao() {
		return grupoFontePadrao;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Object getNivelSalarial() {
		return nivelSalarial;
	}

	public BigDecimal getValorDescontoIrrf() {
		return valorDescontoIrrf;
	}

	public Object getLocalExercicio() {
		return localExercicio;
	}

	public Object getDtAlteracao() {
		return dtAlteracao;
	}

	public Set<SrhProvisaoConfigExercicioCargoModel> getProvisaoConfigCargos() {
		return provisaoConfigCargos;
	}
}
