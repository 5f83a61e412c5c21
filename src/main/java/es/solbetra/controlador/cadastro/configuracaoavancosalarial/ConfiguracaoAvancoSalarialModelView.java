/*
 * Carries one salary-advance configuration between screen and model. The empty constructor serves
 * form data. The model constructor copies a stored configuration, converts its freeze competências
 * and turns each of its three child lists into row views that start with action IGNORE. Select
 * options are set separately, and temDados tells filled form data apart from a bare id.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.model.Competencia;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import java.util.ArrayList;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import java.util.List;

public class ConfiguracaoAvancoSalarialModelView {
	private Integer idConfiguracaoAvancoSalarial;
	private TpAvancoNivelSalarialType tipoAvancoSalarial;
	private TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo;
	/**
	 * The freeze start and end are converted from the model's own type; each is null when the
	 * model has none.
	 */
	private Competencia competenciaCongelaIni;
	private Competencia competenciaCongelaFim;
	/**
	 * The three row lists are always created by the model constructor, empty when the model's list
	 * is null, and left null by the empty constructor.
	 */
	private List<ConfiguracaoAvancoSalarialTipoOutrosModelView> listaTipoOutros;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView> listaTiposAfastamentoQuantidadeDias;
	private List<ConfiguracaoAvancoSalarialTipoAfastamentoModelView> listaTiposAfastamento;
	private String descricao;
	private TpSimNaoType validarSomenteTipoAvancoSalarialSelecionado;
	private TpDataBaseType tipoDataAvancoSalarial;
	private Integer quantidadeDeNiveisAvancar;
	private Integer intervaloDeAnos;
	private Boolean concedeAvancoNaDataDeEfetivacao;
	private TpSimNaoType funcaoConfianca;
	private Integer qtdeDiasProrrogafuncaoConf;
	private Integer perdeConfiguracaoAfastamento;
	private Integer prorrogaConfiguracaoAfastamento;
	/**
	 * Created with each instance and replaceable through setEsMensagens.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * The select options are never copied from the model; only the setters fill them.
	 */
	private List<OpcaoParaSelect> opcoesTipoOutros;
	private List<OpcaoParaSelect> opcoesTipoPeriodoLei;
	/**
	 * A raw List, so its elements are not type-checked here.
	 */
	private List opcoesTipoAfastamento;

	public Integer getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	/**
	 * True when the view carries what the user typed (a description or a kind of advance), as
	 * opposed to a bare id to load.
	 */
	public boolean temDados() {
		// A description of only spaces with no type gives false; a description "Anual" gives true
		// even without a type.
		return (descricao != null && !descricao.trim().isEmpty()) || tipoAvancoSalarial != null;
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

	public Competencia getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public Competencia getCompetenciaCongelaFim() {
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

	public Boolean getConcedeAvancoNaDataDeEfetivacao() {
		return concedeAvancoNaDataDeEfetivacao;
	}

	public TpSimNaoType getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public Integer getQtdeDiasProrrogafuncaoConf() {
		return qtdeDiasProrrogafuncaoConf;
	}

	public Integer getPerdeConfiguracaoAfastamento() {
		return perdeConfiguracaoAfastamento;
	}

	public Integer getProrrogaConfiguracaoAfastamento() {
		return prorrogaConfiguracaoAfastamento;
	}

	public ConfiguracaoAvancoSalarialModelView() {
	}

	public ConfiguracaoAvancoSalarialModelView(SrhConfiguracaoAvancoSalarialModel model) {
		this.idConfiguracaoAvancoSalarial = model.getIdConfiguracaoAvancoSalarial();
		this.descricao = model.getDescricao();
		this.tipoAvancoSalarial = model.getTipoAvancoSalarial();
		this.tipoDataAvancoSalarial = model.getTipoDataAvancoSalarial();
		this.validarSomenteTipoAvancoSalarialSelecionado = model.getValidarSomenteTipoAvancoSalarialSelecionado();
		// The getter name differs from the field name: getQuantidadeNiveisAvancar feeds
		// quantidadeDeNiveisAvancar.
		this.quantidadeDeNiveisAvancar = model.getQuantidadeNiveisAvancar();
		this.intervaloDeAnos = model.getIntervaloDeAnos();
		this.concedeAvancoNaDataDeEfetivacao = model.getConcedeAvancoNaDataDeEfetivacao();
		this.funcaoConfianca = model.getFuncaoConfianca();
		this.qtdeDiasProrrogafuncaoConf = model.getQtdeDiasProrrogafuncaoConf();
		this.perdeConfiguracaoAfastamento = model.getPerdeConfiguracaoAfastamento();
		this.prorrogaConfiguracaoAfastamento = model.getProrrogaConfiguracaoAfastamento();
		this.tipoLeiCongelamentoPeriodo = model.getTipoLeiCongelamentoPeriodo();
		// Each freeze competência is converted only when present, so a configuration without a
		// freeze leaves both fields null.
		if (model.getCompetenciaCongelaIni() != null) {
			this.competenciaCongelaIni = model.getCompetenciaCongelaIni().paraCompetencia();
		}
		if (model.getCompetenciaCongelaFim() != null) {
			this.competenciaCongelaFim = model.getCompetenciaCongelaFim().paraCompetencia();
		}
		// Each list is created before the model's list is checked, so this constructor never
		// leaves a null list, even when the model has no children.
		this.listaTiposAfastamento = new ArrayList<>();
		if (model.getListaTipoAfastamentoModel() != null) {
			for (SrhConfiguracaoAvancoSalarialTipoAfastamentoModel tipoAfastamento : model.getListaTipoAfastamentoModel()) {
				// Each child is wrapped in its own view, which starts with action IGNORE.
				this.listaTiposAfastamento.add(new ConfiguracaoAvancoSalarialTipoAfastamentoModelView(tipoAfastamento));
			}
		}
		this.listaTiposAfastamentoQuantidadeDias = new ArrayList<>();
		if (model.getListaTiposAfastamentoQuantidadeDias() != null) {
			for (SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel tipoAfastamento : model.getListaTiposAfastamentoQuantidadeDias()) {
				this.listaTiposAfastamentoQuantidadeDias.add(new ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView(tipoAfastamento));
			}
		}
		this.listaTipoOutros = new ArrayList<>();
		if (model.getListaTipoOutros() != null) {
			for (SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro : model.getListaTipoOutros()) {
				this.listaTipoOutros.add(new ConfiguracaoAvancoSalarialTipoOutrosModelView(tipoOutro));
			}
		}
	}

	public void setOpcoesTipoOutros(List<OpcaoParaSelect> opcoesTipoOutros) {
		this.opcoesTipoOutros = opcoesTipoOutros;
	}

	public void setOpcoesTipoPeriodoLei(List<OpcaoParaSelect> opcoesTipoPeriodoLei) {
		this.opcoesTipoPeriodoLei = opcoesTipoPeriodoLei;
	}

	public void setOpcoesTipoAfastamento(List opcoesTipoAfastamento) {
		this.opcoesTipoAfastamento = opcoesTipoAfastamento;
	}
}
