package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import java.util.List;

public class ConfiguracaoAvancoSalarialModelView {
	private Integer idConfiguracaoAvancoSalarial;
	private TpAvancoNivelSalarialType tipoAvancoSalarial;
	private TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo;
	private SrhCompetenciaModel competenciaCongelaIni;
	private SrhCompetenciaModel competenciaCongelaFim;
	private List<ConfiguracaoAvancoSalarialTipoOutrosModelView> listaTipoOutros;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> listaTiposAfastamento;
	private String descricao;
	private TpSimNaoType validarSomenteTipoAvancoSalarialSelecionado;
	private TpDataBaseType tipoDataAvancoSalarial;
	private Integer quantidadeDeNiveisAvancar;
	private Integer intervaloDeAnos;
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

	public TpLeiCongelamentoPeriodoBeneficiosType getTipoLeiCongelamentoPeriodo() {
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

	public TpSimNaoType getValidarSomenteTipoAvancoSalarialSelecionado() {
		return validarSomenteTipoAvancoSalarialSelecionado;
	}

	public TpDataBaseType getTipoDataAvancoSalarial() {
		return tipoDataAvancoSalarial;
	}

	public Integer getQuantidadeDeNiveisAvancar() {
		return quantidadeDeNiveisAvancar;
	}

	public Integer getIntervaloDeAnos() {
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
