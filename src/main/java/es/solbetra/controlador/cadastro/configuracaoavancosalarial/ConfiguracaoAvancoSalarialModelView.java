package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import java.util.List;

public class ConfiguracaoAvancoSalarialModelView {
	private Integer idConfiguracaoAvancoSalarial;
	private TpAvancoNivelSalarialType tipoAvancoSalarial;
	private Object tipoLeiCongelamentoPeriodo;
	private SrhCompetenciaModel competenciaCongelaIni;
	private SrhCompetenciaModel competenciaCongelaFim;
	private List<ConfiguracaoAvancoSalarialTipoOutrosModelView> listaTipoOutros;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> listaTiposAfastamento;
	private String descricao;
	private Object validarSomenteTipoAvancoSalarialSelecionado;
	private Object tipoDataAvancoSalarial;
	private Object quantidadeDeNiveisAvancar;
	private Object intervaloDeAnos;
	private EsMensagens esMensagens;
	private Object opcoesTipoOutros;
	private Object opcoesTipoPeriodoLei;
	private List opcoesTipoAfastamento;

	public Integer getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public boolean temDados() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpAvancoNivelSalarialType getTipoAvancoSalarial() {
		return tipoAvancoSalarial;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Object getTipoLeiCongelamentoPeriodo() {
		return tipoLeiCongelamentoPeriodo;
	}

	public SrhCompetenciaModel getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public SrhCompetenciaModel getCompetenciaCongelaFim() {
		return competenciaCongelaFim;
	}

	public List<ConfiguracaoAvancoSalarialTipoOutrosModelView> getListaTipoOutros() {
		return listaTipoOutros;
	}

	public List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> getListaTiposAfastamentoQuantidadeDias() {
		return listaTiposAfastamentoQuantidadeDias;
	}

	public List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> getListaTiposAfastamento() {
		return listaTiposAfastamento;
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getValidarSomenteTipoAvancoSalarialSelecionado() {
		return validarSomenteTipoAvancoSalarialSelecionado;
	}

	public Object getTipoDataAvancoSalarial() {
		return tipoDataAvancoSalarial;
	}

	public Object getQuantidadeDeNiveisAvancar() {
		return quantidadeDeNiveisAvancar;
	}

	public Object getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public ConfiguracaoAvancoSalarialModelView() {
	}

	public ConfiguracaoAvancoSalarialModelView(SrhConfiguracaoAvancoSalarialModel srhConfiguracaoAvancoSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setOpcoesTipoOutros(Object opcoesTipoOutros) {
		this.opcoesTipoOutros = opcoesTipoOutros;
	}

	public void setOpcoesTipoPeriodoLei(Object opcoesTipoPeriodoLei) {
		this.opcoesTipoPeriodoLei = opcoesTipoPeriodoLei;
	}

	public void setOpcoesTipoAfastamento(List opcoesTipoAfastamento) {
		this.opcoesTipoAfastamento = opcoesTipoAfastamento;
	}
}
