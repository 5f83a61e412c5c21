/*
 * Builds a screen view from an SrhBeneficiarioModel. The constructor copies scalar values and
 * reads ids out of the nested person, Previdencia, GrupoPessoaPublicaModel and LocalExercicio
 * objects when they exist. It also wraps each health-plan period in a
 * PlanoDeSaudeVigenciaModelView. Verba lists, option lists and message fields are filled
 * afterwards through setters, and esMensagens alone starts non-null. Getters and setters pass
 * references through without copying.
 */
package es.solbetra.controlador.cadastro.pessoapublica.licenciado;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.verba.VerbaAlternativaPessoaPublicaModelView;
import es.solbetra.business.verba.VerbaPessoaPublicaModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaFormaPagamentoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.PlanoDeSaudeVigenciaModelView;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TpVinculoSiapType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Standalone class, not extending PessoaPublicaCadastroModelView like the employee and intern
 * views, so it declares its own idPessoaPublica, matricula and esMensagens.
 */
public class LicenciadoModelView {
	private Integer idPessoaPublica;
	private Integer matricula;
	private String anotacao;
	/**
	 * Filled only by setListaFormaPagamento; neither constructor sets it, so it is null until
	 * then.
	 */
	private List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento;
	private TpCalculoImpostoRendaType tipoCalculoImpostoRenda;
	private List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa;
	private String nome;
	private List<PlanoDeSaudeVigenciaModelView> planosSaudeVigencias;
	private String codigoCargo;
	private String descricaoCargo;
	private Integer codEntidadeTce;
	private Integer codPessoa;
	private BigDecimal valor;
	/**
	 * Boolean wrapper copied from the model as is, so it can be null as well as true or false.
	 */
	private Boolean previdenciaComplementar;
	private Integer idPrevidencia;
	private Integer idGrupoPessoaPublica;
	private TpVinculoSiapType tpVinculoSiap;
	private Integer idLocalExercicio;
	/**
	 * Eight separate lists of VerbaPessoaPublicaModelView, each null until its own setter runs;
	 * neither constructor fills them.
	 */
	private List<VerbaPessoaPublicaModelView> verbaAdiantamentoPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaMensalPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaPriParDecimoPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaSegParDecimoPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaFeriasPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaRescisaoPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaRescisaoComplementarPessoaPublicaModelViewList;
	private List<VerbaPessoaPublicaModelView> verbaDecimoComplementarPessoaPublicaModelViewList;
	/**
	 * The only field with an initializer, so getEsMensagens returns an empty EsMensagens unless
	 * setEsMensagens has replaced it, null included.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private String mensagemCalculoExecutado;
	/**
	 * Kept as a String rather than a Boolean; whatever text the caller passes is stored as is.
	 */
	private String readOnlyMatricula;
	/**
	 * Raw lists for select options, set only through setters; elements are unchecked, so readers
	 * cast them.
	 */
	private List listTipoPrevidencia;
	private List listTpFormaPagamento;
	private List listBancos;
	private List listGruposDePagamento;
	private List listTpVinculoSiap;
	private Boolean ehEsMaster;
	private List listGrupoPessoaPublica;
	private List<OpcaoParaSelect> opcoesPlanosSaude;
	/**
	 * Percentage kept as a String, so no numeric parsing or rounding happens here.
	 */
	private String percentualImpostoRendaSimplificado;

	/**
	 * Returns the id copied from the model, or null on a view built with the no-argument
	 * constructor.
	 */
	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public List<PessoaPublicaFormaPagamentoModelView> getListaFormaPagamento() {
		return listaFormaPagamento;
	}

	/**
	 * TpCalculoImpostoRendaType copied from the model unchanged; no default applies when the model
	 * has none.
	 */
	public TpCalculoImpostoRendaType getTipoCalculoImpostoRenda() {
		return tipoCalculoImpostoRenda;
	}

	public List<VerbaAlternativaPessoaPublicaModelView> getListVerbaAlternativa() {
		return listVerbaAlternativa;
	}

	public String getNome() {
		return nome;
	}

	public List<PlanoDeSaudeVigenciaModelView> getPlanosSaudeVigencias() {
		return planosSaudeVigencias;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Boolean getPrevidenciaComplementar() {
		return previdenciaComplementar;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public Integer getIdGrupoPessoaPublica() {
		return idGrupoPessoaPublica;
	}

	public TpVinculoSiapType getTpVinculoSiap() {
		return tpVinculoSiap;
	}

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaAdiantamentoPessoaPublicaModelViewList() {
		return verbaAdiantamentoPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaMensalPessoaPublicaModelViewList() {
		return verbaMensalPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaPriParDecimoPessoaPublicaModelViewList() {
		return verbaPriParDecimoPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaSegParDecimoPessoaPublicaModelViewList() {
		return verbaSegParDecimoPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaFeriasPessoaPublicaModelViewList() {
		return verbaFeriasPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaRescisaoPessoaPublicaModelViewList() {
		return verbaRescisaoPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaRescisaoComplementarPessoaPublicaModelViewList() {
		return verbaRescisaoComplementarPessoaPublicaModelViewList;
	}

	public List<VerbaPessoaPublicaModelView> getVerbaDecimoComplementarPessoaPublicaModelViewList() {
		return verbaDecimoComplementarPessoaPublicaModelViewList;
	}

	/**
	 * Replaces the message object outright; passing null makes getEsMensagens return null
	 * afterwards.
	 */
	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	/**
	 * A message text separate from esMensagens; setting one leaves the other alone.
	 */
	public void setMensagemCalculoExecutado(String mensagemCalculoExecutado) {
		this.mensagemCalculoExecutado = mensagemCalculoExecutado;
	}

	public void setReadOnlyMatricula(String readOnlyMatricula) {
		this.readOnlyMatricula = readOnlyMatricula;
	}

	public void setListTipoPrevidencia(List listTipoPrevidencia) {
		this.listTipoPrevidencia = listTipoPrevidencia;
	}

	public void setListTpFormaPagamento(List listTpFormaPagamento) {
		this.listTpFormaPagamento = listTpFormaPagamento;
	}

	public void setListBancos(List listBancos) {
		this.listBancos = listBancos;
	}

	public void setListGruposDePagamento(List listGruposDePagamento) {
		this.listGruposDePagamento = listGruposDePagamento;
	}

	public void setListTpVinculoSiap(List listTpVinculoSiap) {
		this.listTpVinculoSiap = listTpVinculoSiap;
	}

	/**
	 * model must not be null, since its getters are called straight away. For example, a model
	 * with getPessoaFisica() null and a previdência present leaves codPessoa and nome null but
	 * still fills idPrevidencia.
	 */
	public LicenciadoModelView(SrhBeneficiarioModel model) {
		this.idPessoaPublica = model.getIdPessoaPublica();
		this.matricula = model.getMatricula();
		this.anotacao = model.getAnotacao();
		this.tipoCalculoImpostoRenda = model.getTipoCalculoImpostoRenda();
		// codPessoa and nome both come from the same nested object and are skipped together when
		// it is absent.
		if (model.getPessoaFisica() != null) {
			this.codPessoa = model.getPessoaFisica().getCodPessoa();
			this.nome = model.getPessoaFisica().getNome();
		}
		this.codigoCargo = model.getCodigoCargo();
		this.descricaoCargo = model.getDescricaoCargo();
		this.codEntidadeTce = model.getCodEntidadeTce();
		// Keeps the model's BigDecimal reference.
		this.valor = model.getValor();
		this.previdenciaComplementar = model.getPrevidenciaComplementar();
		// Each nested lookup below is guarded separately, so a missing previdência, group or place
		// of work leaves only its own id null.
		if (model.getPrevidencia() != null) {
			this.idPrevidencia = model.getPrevidencia().getIdPrevidencia();
		}
		if (model.getGrupoPessoaPublicaModel() != null) {
			this.idGrupoPessoaPublica = model.getGrupoPessoaPublicaModel().getIdGrupoPessoaPublica();
		}
		this.tpVinculoSiap = model.getTpVinculoSiap();
		if (model.getLocalExercicio() != null) {
			this.idLocalExercicio = model.getLocalExercicio().getIdLocalExercicio();
		}
		// Always a new list, empty when the model has no periods, so after this constructor the
		// getter never returns null; the no-argument constructor leaves it null.
		this.planosSaudeVigencias = new ArrayList<>();
		// Order follows getPessoasPlanoSaudeVigenciasOrdenadasComoLista, one view per period; a
		// null list from that call would throw NullPointerException in the for-each.
		for (SrhPessoaPlanoSaudeVigenciaModel vigencia : model.getPessoasPlanoSaudeVigenciasOrdenadasComoLista()) {
			this.planosSaudeVigencias.add(new PlanoDeSaudeVigenciaModelView(vigencia));
		}
	}

	/**
	 * Plain setter; the model constructor already sets matricula, so this overwrites that copy.
	 */
	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setListaFormaPagamento(List<PessoaPublicaFormaPagamentoModelView> listaFormaPagamento) {
		this.listaFormaPagamento = listaFormaPagamento;
	}

	/**
	 * Boolean wrapper, so null is a possible third state besides true and false.
	 */
	public void setEhEsMaster(Boolean ehEsMaster) {
		this.ehEsMaster = ehEsMaster;
	}

	/**
	 * Stores the caller's list itself, so later changes to it show here.
	 */
	public void setVerbaAdiantamentoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaAdiantamentoPessoaPublicaModelViewList) {
		this.verbaAdiantamentoPessoaPublicaModelViewList = verbaAdiantamentoPessoaPublicaModelViewList;
	}

	public void setVerbaMensalPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaMensalPessoaPublicaModelViewList) {
		this.verbaMensalPessoaPublicaModelViewList = verbaMensalPessoaPublicaModelViewList;
	}

	public void setVerbaPriParDecimoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaPriParDecimoPessoaPublicaModelViewList) {
		this.verbaPriParDecimoPessoaPublicaModelViewList = verbaPriParDecimoPessoaPublicaModelViewList;
	}

	public void setVerbaSegParDecimoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaSegParDecimoPessoaPublicaModelViewList) {
		this.verbaSegParDecimoPessoaPublicaModelViewList = verbaSegParDecimoPessoaPublicaModelViewList;
	}

	public void setVerbaFeriasPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaFeriasPessoaPublicaModelViewList) {
		this.verbaFeriasPessoaPublicaModelViewList = verbaFeriasPessoaPublicaModelViewList;
	}

	public void setVerbaRescisaoPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaRescisaoPessoaPublicaModelViewList) {
		this.verbaRescisaoPessoaPublicaModelViewList = verbaRescisaoPessoaPublicaModelViewList;
	}

	public void setVerbaRescisaoComplementarPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaRescisaoComplementarPessoaPublicaModelViewList) {
		this.verbaRescisaoComplementarPessoaPublicaModelViewList = verbaRescisaoComplementarPessoaPublicaModelViewList;
	}

	public void setVerbaDecimoComplementarPessoaPublicaModelViewList(List<VerbaPessoaPublicaModelView> verbaDecimoComplementarPessoaPublicaModelViewList) {
		this.verbaDecimoComplementarPessoaPublicaModelViewList = verbaDecimoComplementarPessoaPublicaModelViewList;
	}

	public void setListGrupoPessoaPublica(List listGrupoPessoaPublica) {
		this.listGrupoPessoaPublica = listGrupoPessoaPublica;
	}

	/**
	 * Leaves every field null except esMensagens, planosSaudeVigencias included.
	 */
	public LicenciadoModelView() {
	}

	public void setOpcoesPlanosSaude(List<OpcaoParaSelect> opcoesPlanosSaude) {
		this.opcoesPlanosSaude = opcoesPlanosSaude;
	}

	/**
	 * Stored as text exactly as passed.
	 */
	public void setPercentualImpostoRendaSimplificado(String percentualImpostoRendaSimplificado) {
		this.percentualImpostoRendaSimplificado = percentualImpostoRendaSimplificado;
	}

	/**
	 * Replaces the alternative verba list; null is accepted.
	 */
	public void setListVerbaAlternativa(List<VerbaAlternativaPessoaPublicaModelView> listVerbaAlternativa) {
		this.listVerbaAlternativa = listVerbaAlternativa;
	}
}
