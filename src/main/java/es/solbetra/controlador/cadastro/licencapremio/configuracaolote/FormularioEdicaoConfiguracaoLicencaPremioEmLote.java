/*
 * Edit form of a batch licença-prêmio configuration, either empty from the no-arg constructor or
 * loaded from a SrhConfiguracaoLicencaPremioEmLoteModel. Loading copies the scalar settings,
 * splits the freeze start and end competências into a year and a month, and turns each of the
 * model's four rule lists into row views whose tpAction starts as IGNORE. The caller then supplies
 * the position and absence-type select options and, optionally, a messages holder. The rule lists
 * are created empty with the object and have no setters, so their getters never return null and
 * return the live lists.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioAfastamentoGrupoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteCargoModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteOutrosModel;
import java.util.ArrayList;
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
	/**
	 * Day limit of the group-absence extension rule. ProcessarLicencaPremioEmlote reads the model
	 * field of the same name and skips the rule when it is null.
	 */
	private Integer prorrogaConfiguracaoAfastamentoGrupo;
	/**
	 * Day limit of the group-absence loss rule, read the same way: null turns the loss check off,
	 * and more days than this value lose the right.
	 */
	private Integer perdeConfiguracaoAfastamentoGrupo;
	/**
	 * Extension kind for the group rule; when the model value is null, the processor treats it as
	 * PRORROGA.
	 */
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcaoProrrogaGrupoAfastamento;
	/**
	 * Days added when the kind is PRORROGA_DIAS_FIXO; ignored for PRORROGA, which adds all the
	 * absence days.
	 */
	private Integer diasFixoProrrogaGrupoAfastamento;
	/**
	 * Year and month of the first freeze competência, both null when the model has none; the end
	 * pair below works the same way.
	 */
	private Integer anoInicioLei173_2020;
	private MesType mesInicioLei173_2020;
	private Integer anoFimLei173_2020;
	private MesType mesFimLei173_2020;
	/**
	 * When the model's value is CONSIDERA, the processor adds no frozen months.
	 */
	private TpLeiCongelamentoPeriodoBeneficiosType tpLeiCongelamentoPeriodoBeneficios;
	/**
	 * Action used for position rules whose own tipoAcao is null.
	 */
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoConfigCargoAfastamento;
	/**
	 * With SIM, group rules are skipped for a matrícula that has days in any individual absence
	 * rule.
	 */
	private TpSimNaoType prioridadeAfastamentoIndividual;
	/**
	 * The model constructor fills these lists with one view per model entry, in model order.
	 */
	private List<ConfiguracaoLicencaPremioAfastamentoGrupoModelView> listaAfastamentoGrupo = new ArrayList<>();
	private List<ConfiguracaoLicencaPremioEmLoteAfastamentoModelView> listaAfastamentos = new ArrayList<>();
	private List<ConfiguracaoLicencaPremioEmLoteCargoModelView> listaCargos = new ArrayList<>();
	private List<ConfiguracaoLicencaPremioEmLoteOutrosModelView> listaOutros = new ArrayList<>();
	/**
	 * Raw lists of select options set by the caller; this class has no getter for them.
	 */
	private List opcoesCargo;
	private EsMensagens esMensagens = new EsMensagens();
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

	public FormularioEdicaoConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel model) {
		this.idConfiguracaoLicencaPremioEmLote = model.getIdConfiguracaoLicencaPremioEmLote();
		this.descricao = model.getDescricao();
		this.tipoDataBase = model.getTipoDataBase();
		this.dataInicioVigencia = model.getDataInicioVigencia();
		this.intervaloDeAnos = model.getIntervaloDeAnos();
		this.prorrogaConfiguracaoAfastamentoGrupo = model.getProrrogaConfiguracaoAfastamentoGrupo();
		this.perdeConfiguracaoAfastamentoGrupo = model.getPerdeConfiguracaoAfastamentoGrupo();
		this.tipoAcaoProrrogaGrupoAfastamento = model.getTipoAcaoProrrogaGrupoAfastamento();
		this.diasFixoProrrogaGrupoAfastamento = model.getDiasFixoProrrogaGrupoAfastamento();
		this.tpLeiCongelamentoPeriodoBeneficios = model.getTipoLeiCongelamentoPeriodo();
		// The freeze competências are optional; without one, its year and month stay null.
		if (model.getCompetenciaCongelaIni() != null) {
			this.anoInicioLei173_2020 = model.getCompetenciaCongelaIni().getNrAnoCompetencia();
			// MesType.getType maps the stored month number to the enum the form holds.
			this.mesInicioLei173_2020 = MesType.getType(model.getCompetenciaCongelaIni().getNrMesCompetencia());
		}
		if (model.getCompetenciaCongelaFim() != null) {
			this.anoFimLei173_2020 = model.getCompetenciaCongelaFim().getNrAnoCompetencia();
			this.mesFimLei173_2020 = MesType.getType(model.getCompetenciaCongelaFim().getNrMesCompetencia());
		}
		this.tipoConfigCargoAfastamento = model.getTipoConfigCargoAfastamento();
		this.prioridadeAfastamentoIndividual = model.getPrioridadeAfastamentoIndividual();
		// A null model list leaves the matching list empty rather than null.
		if (model.getListaAfastamentoGrupo() != null) {
			for (SrhConfiguracaoLicencaPremioAfastamentoGrupoModel afastamentoGrupo : model.getListaAfastamentoGrupo()) {
				this.listaAfastamentoGrupo.add(new ConfiguracaoLicencaPremioAfastamentoGrupoModelView(afastamentoGrupo));
			}
		}
		if (model.getListaAfastamentos() != null) {
			for (SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel afastamento : model.getListaAfastamentos()) {
				this.listaAfastamentos.add(new ConfiguracaoLicencaPremioEmLoteAfastamentoModelView(afastamento));
			}
		}
		if (model.getListaCargos() != null) {
			for (SrhConfiguracaoLicencaPremioEmLoteCargoModel cargo : model.getListaCargos()) {
				this.listaCargos.add(new ConfiguracaoLicencaPremioEmLoteCargoModelView(cargo));
			}
		}
		if (model.getListaOutros() != null) {
			for (SrhConfiguracaoLicencaPremioEmLoteOutrosModel outro : model.getListaOutros()) {
				this.listaOutros.add(new ConfiguracaoLicencaPremioEmLoteOutrosModelView(outro));
			}
		}
	}

	public void setOpcoesTipoAfastamento(List opcoesTipoAfastamento) {
		this.opcoesTipoAfastamento = opcoesTipoAfastamento;
	}
}
