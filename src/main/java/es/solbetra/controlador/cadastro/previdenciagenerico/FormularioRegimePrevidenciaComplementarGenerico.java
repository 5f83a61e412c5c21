/*
 * Backs a screen for one generic complementary pension regime record. The form is either built
 * empty with defaults or filled from a stored model and optional prevcom data. That copy flattens
 * the pension entity and the sponsor into plain fields and wraps each participant and verba in a
 * view object. Derived getters hide rows flagged as excluded, supply option lists for select
 * inputs and lock the layout choice once the record has an id.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.types.TpNaturezaPrevComType;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FormularioRegimePrevidenciaComplementarGenerico {

	/**
	 * Starts as a fresh instance, so messages can be read before any setter runs; only
	 * setEsMensagens(null) makes it null.
	 */
	private EsMensagens esMensagens = new EsMensagens();

	private Integer idRpcGenerico;

	private TpRpcLayoutConvenioType tpLayoutConvenio;

	private String descricaoConvenio;

	private Integer codPessoaJuridica;

	private String cnpjFormatado;

	private String nome;

	private TpSimNaoType ativo;

	private Competencia competenciaInicioVigencia;

	private Integer codPatrocinador;

	private TpSimNaoType utilizarTetoRgpsVigente;

	private BigDecimal vlTetoPersonalizado;

	private BigDecimal percentualPatronal;

	private String codCliente;

	private String populacao;

	private String orgao;

	private String uo;

	private String pv;

	/**
	 * Holds every participant row, including ones flagged as excluded; screens that should hide
	 * those use getParticipantesVigentes instead.
	 */
	private List<RegimePrevidenciaComplementarGenericoParticipanteModelView> participantes = new ArrayList<>();

	/**
	 * A single participant buffer kept apart from the list, starting as a blank view so its fields
	 * can be bound without a null check.
	 */
	private RegimePrevidenciaComplementarGenericoParticipanteModelView participante = new RegimePrevidenciaComplementarGenericoParticipanteModelView();

	private List<RegimePrevidenciaComplementarGenericoVerbaModelView> verbas = new ArrayList<>();

	/**
	 * A new record starts active and using the current RGPS ceiling; every other field stays null,
	 * including idRpcGenerico, which leaves the layout choice open.
	 */
	public FormularioRegimePrevidenciaComplementarGenerico() {
		this.ativo = TpSimNaoType.SIM;
		this.utilizarTetoRgpsVigente = TpSimNaoType.SIM;
	}

	/**
	 * Passing null for prevcom leaves codCliente, populacao, orgao, uo and pv null.
	 */
	public FormularioRegimePrevidenciaComplementarGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpc) {
		this(rpc, null);
	}

	/**
	 * Requires a non-null rpc with a non-null competenciaInicioVigencia, or this throws
	 * NullPointerException. It builds a new Competencia from the year and month, so the form holds
	 * its own object rather than the one the model returns. Unlike the no-argument constructor, it
	 * sets no default for utilizarTetoRgpsVigente.
	 */
	public FormularioRegimePrevidenciaComplementarGenerico(SrhRegimePrevidenciaComplementarGenericoModel rpc,
			SrhRegimePrevidenciaComplementarGenericoPrevcomModel prevcom) {
		this.idRpcGenerico = rpc.getIdRpcGenerico();
		this.tpLayoutConvenio = rpc.getTpLayoutConvenio();
		this.descricaoConvenio = rpc.getDescricaoConvenio();
		this.ativo = rpc.getAtivo();
		this.competenciaInicioVigencia = new Competencia(
				rpc.getCompetenciaInicioVigencia().getNrAnoCompetencia(),
				rpc.getCompetenciaInicioVigencia().getNrMesCompetencia());

		// Without a linked entity, codPessoaJuridica, cnpjFormatado and nome stay null.
		if (rpc.getEntidadePrevComplementar() != null) {
			this.codPessoaJuridica = rpc.getEntidadePrevComplementar().getCodPessoa();
			this.cnpjFormatado = rpc.getEntidadePrevComplementar().getCpfOuCnpjFormatado();
			this.nome = rpc.getEntidadePrevComplementar().getNome();
		}

		if (prevcom != null) {
			this.codCliente = prevcom.getCodCliente();
			this.populacao = prevcom.getPopulacao();
			this.orgao = prevcom.getOrgao();
			this.uo = prevcom.getUo();
			this.pv = prevcom.getPv();
		}

		// Without a sponsor, the four sponsor fields stay null, so utilizarTetoRgpsVigente is null
		// here rather than SIM.
		SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador = rpc.getPatrocinador();
		if (patrocinador != null) {
			this.codPatrocinador = patrocinador.getCodPatrocinador();
			this.utilizarTetoRgpsVigente = patrocinador.getUtilizarTetoRgpsVigente();
			this.vlTetoPersonalizado = patrocinador.getVlTetoPersonalizado();
			this.percentualPatronal = patrocinador.getPercentualPatronal();
		}

		// Each model participant becomes one view in iteration order; a null collection leaves the
		// list empty instead of null.
		if (rpc.getParticipantes() != null) {
			for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : rpc.getParticipantes()) {
				this.participantes.add(new RegimePrevidenciaComplementarGenericoParticipanteModelView(participante));
			}
		}

		// Verbas are wrapped the same way, and a null collection also leaves the list empty.
		if (rpc.getVerbas() != null) {
			for (SrhRegimePrevidenciaComplementarGenericoVerbaModel verba : rpc.getVerbas()) {
				this.verbas.add(new RegimePrevidenciaComplementarGenericoVerbaModelView(verba));
			}
		}
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getIdRpcGenerico() {
		return idRpcGenerico;
	}

	public void setIdRpcGenerico(Integer idRpcGenerico) {
		this.idRpcGenerico = idRpcGenerico;
	}

	public TpRpcLayoutConvenioType getTpLayoutConvenio() {
		return tpLayoutConvenio;
	}

	public void setTpLayoutConvenio(TpRpcLayoutConvenioType tpLayoutConvenio) {
		this.tpLayoutConvenio = tpLayoutConvenio;
	}

	/**
	 * The layout is locked once the record has an id: a new form (id null) returns false and
	 * allows a choice, while a loaded record with id 7 returns true.
	 */
	public boolean isDisabledTpLayoutConvenio() {
		return idRpcGenerico != null;
	}

	public String getDescricaoConvenio() {
		return descricaoConvenio;
	}

	public void setDescricaoConvenio(String descricaoConvenio) {
		this.descricaoConvenio = descricaoConvenio;
	}

	public Integer getCodPessoaJuridica() {
		return codPessoaJuridica;
	}

	public void setCodPessoaJuridica(Integer codPessoaJuridica) {
		this.codPessoaJuridica = codPessoaJuridica;
	}

	public String getCnpjFormatado() {
		return cnpjFormatado;
	}

	public void setCnpjFormatado(String cnpjFormatado) {
		this.cnpjFormatado = cnpjFormatado;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public TpSimNaoType getAtivo() {
		return ativo;
	}

	public void setAtivo(TpSimNaoType ativo) {
		this.ativo = ativo;
	}

	public Competencia getCompetenciaInicioVigencia() {
		return competenciaInicioVigencia;
	}

	public void setCompetenciaInicioVigencia(Competencia competenciaInicioVigencia) {
		this.competenciaInicioVigencia = competenciaInicioVigencia;
	}

	public Integer getCodPatrocinador() {
		return codPatrocinador;
	}

	public void setCodPatrocinador(Integer codPatrocinador) {
		this.codPatrocinador = codPatrocinador;
	}

	public TpSimNaoType getUtilizarTetoRgpsVigente() {
		return utilizarTetoRgpsVigente;
	}

	public void setUtilizarTetoRgpsVigente(TpSimNaoType utilizarTetoRgpsVigente) {
		this.utilizarTetoRgpsVigente = utilizarTetoRgpsVigente;
	}

	public BigDecimal getVlTetoPersonalizado() {
		return vlTetoPersonalizado;
	}

	public void setVlTetoPersonalizado(BigDecimal vlTetoPersonalizado) {
		this.vlTetoPersonalizado = vlTetoPersonalizado;
	}

	public BigDecimal getPercentualPatronal() {
		return percentualPatronal;
	}

	public void setPercentualPatronal(BigDecimal percentualPatronal) {
		this.percentualPatronal = percentualPatronal;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getPopulacao() {
		return populacao;
	}

	public void setPopulacao(String populacao) {
		this.populacao = populacao;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getUo() {
		return uo;
	}

	public void setUo(String uo) {
		this.uo = uo;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public List<RegimePrevidenciaComplementarGenericoParticipanteModelView> getParticipantes() {
		return participantes;
	}

	/**
	 * Replaces the list itself, so a null passed here makes getParticipantes return null;
	 * getParticipantesVigentes still copes by returning an empty list.
	 */
	public void setParticipantes(List<RegimePrevidenciaComplementarGenericoParticipanteModelView> participantes) {
		this.participantes = participantes;
	}

	public RegimePrevidenciaComplementarGenericoParticipanteModelView getParticipante() {
		return participante;
	}

	public void setParticipante(RegimePrevidenciaComplementarGenericoParticipanteModelView participante) {
		this.participante = participante;
	}

	/**
	 * Builds a new list on each call, keeping order and skipping null entries and those whose
	 * isExcluida is true; for example [A, null, B excluded, C] yields [A, C], and a null list
	 * yields an empty one.
	 */
	public List<RegimePrevidenciaComplementarGenericoParticipanteModelView> getParticipantesVigentes() {
		List<RegimePrevidenciaComplementarGenericoParticipanteModelView> vigentes = new ArrayList<>();
		if (participantes != null) {
			for (RegimePrevidenciaComplementarGenericoParticipanteModelView participante : participantes) {
				if (participante != null && !participante.isExcluida()) {
					vigentes.add(participante);
				}
			}
		}
		return vigentes;
	}

	public List<RegimePrevidenciaComplementarGenericoVerbaModelView> getVerbas() {
		return verbas;
	}

	public void setVerbas(List<RegimePrevidenciaComplementarGenericoVerbaModelView> verbas) {
		this.verbas = verbas;
	}

	/**
	 * Filters verbas by the same rule as getParticipantesVigentes: null entries and excluded ones
	 * are dropped, order is kept, and a null list yields an empty result.
	 */
	public List<RegimePrevidenciaComplementarGenericoVerbaModelView> getVerbasVigentes() {
		List<RegimePrevidenciaComplementarGenericoVerbaModelView> vigentes = new ArrayList<>();
		if (verbas != null) {
			for (RegimePrevidenciaComplementarGenericoVerbaModelView verba : verbas) {
				if (verba != null && !verba.isExcluida()) {
					vigentes.add(verba);
				}
			}
		}
		return vigentes;
	}

	/**
	 * Each option getter passes straight through to the matching type's getOpcoes and keeps no
	 * copy on the form.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoNaturezaPrevCom() {
		return TpNaturezaPrevComType.getOpcoes();
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return MesType.getOpcoes();
	}

	public List<OpcaoParaSelect> getOpcoesSimNao() {
		return TpSimNaoType.getOpcoes();
	}

	public List<OpcaoParaSelect> getOpcoesTipoContribuicao() {
		return TpRpcContribuicaoParticipanteType.getOpcoes();
	}

	/**
	 * Starts from the active layouts only and may append the record's own layout to that same
	 * list. The layout is added only when the record has an id, a layout is set and its isStatus
	 * is false, and it goes at the end of the options. A new form never sees inactive layouts.
	 */
	public List<OpcaoParaSelect> getOpcoesTipoLayoutConvenio() {
		List<OpcaoParaSelect> opcoes = TpRpcLayoutConvenioType.getOpcoesAtivos();
		// an existing record keeps its current layout selectable even if that layout is no longer active
		if (idRpcGenerico != null && tpLayoutConvenio != null && !tpLayoutConvenio.isStatus()) {
			opcoes.add(new OpcaoParaSelect(tpLayoutConvenio.name(), tpLayoutConvenio.getDescricao()));
		}
		return opcoes;
	}

	/**
	 * Passes through the layout types that carry an export tab.
	 */
	public List<String> getTiposComAbaExportacao() {
		return TpRpcLayoutConvenioType.getTiposComAbaExportacao();
	}

}
