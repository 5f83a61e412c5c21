package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

import java.util.Date;
import java.util.List;

public class FormularioEdicaoConfiguracaoLicencaPremioEmLote {
	private TpDataBaseType tipoDataBase;
	private Integer idConfiguracaoLicencaPremioEmLote;
	private String descricao;
	private Date dataInicioVigencia;
	private Integer intervaloDeAnos;
	private Integer prorrogaConfiguracaoAfastamentoGrupo;
	private Integer perdeConfiguracaoAfastamentoGrupo;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcaoProrrogaGrupoAfastamento;
	private Integer diasFixoProrrogaGrupoAfastamento;
	private Integer anoInicioLei173_2020;
	private MesType mesInicioLei173_2020;
	private Integer anoFimLei173_2020;
	private MesType mesFimLei173_2020;
	private TpLeiCongelamentoPeriodoBeneficiosType tpLeiCongelamentoPeriodoBeneficios;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoConfigCargoAfastamento;
	private TpSimNaoType prioridadeAfastamentoIndividual;
	private List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> listaAfastamentoGrupo;
	private List<ConfiguracaoLicencaPremioEmLoteAfastamentoModelView> listaAfastamentos;
	private List<ConfiguracaoLicencaPremioEmLoteCargoModelView> listaCargos;
	private List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> listaOutros;
	private List opcoesCargo;
	private EsMensagens esMensagens;
	private List opcoesTipoAfastamento;

	public TpDataBaseType getTipoDataBase() {
		return tipoDataBase;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public void setOpcoesCargo(List opcoesCargo) {
		this.opcoesCargo = opcoesCargo;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public String getDescricao() {
		return descricao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public Integer getProrrogaConfiguracaoAfastamentoGrupo() {
		return prorrogaConfiguracaoAfastamentoGrupo;
	}

	public Integer getPerdeConfiguracaoAfastamentoGrupo() {
		return perdeConfiguracaoAfastamentoGrupo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcaoProrrogaGrupoAfastamento() {
		return tipoAcaoProrrogaGrupoAfastamento;
	}

	public Integer getDiasFixoProrrogaGrupoAfastamento() {
		return diasFixoProrrogaGrupoAfastamento;
	}

	public Integer getAnoInicioLei173_2020() {
		return anoInicioLei173_2020;
	}

	public MesType getMesInicioLei173_2020() {
		return mesInicioLei173_2020;
	}

	public Integer getAnoFimLei173_2020() {
		return anoFimLei173_2020;
	}

	public MesType getMesFimLei173_2020() {
		return mesFimLei173_2020;
	}

	public TpLeiCongelamentoPeriodoBeneficiosType getTpLeiCongelamentoPeriodoBeneficios() {
		return tpLeiCongelamentoPeriodoBeneficios;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoConfigCargoAfastamento() {
		return tipoConfigCargoAfastamento;
	}

	public TpSimNaoType getPrioridadeAfastamentoIndividual() {
		return prioridadeAfastamentoIndividual;
	}

	public List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> getListaAfastamentoGrupo() {
		return listaAfastamentoGrupo;
	}

	public List<ConfiguracaoLicencaPremioEmLoteAfastamentoModelView> getListaAfastamentos() {
		return listaAfastamentos;
	}

	public List<ConfiguracaoLicencaPremioEmLoteCargoModelView> getListaCargos() {
		return listaCargos;
	}

	public List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> getListaOutros() {
		return listaOutros;
	}

	public FormularioEdicaoConfiguracaoLicencaPremioEmLote() {
	}

	public FormularioEdicaoConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setOpcoesTipoAfastamento(List opcoesTipoAfastamento) {
		this.opcoesTipoAfastamento = opcoesTipoAfastamento;
	}
}
