/*
 * Carries a SIPREV position between the stored SrhCargoSiprevModel and the screen, and is also
 * used as the search filter and as the selection list of the import screen. The copying
 * constructor reads each matching getter of the entity once. The empty constructor leaves every
 * field null, which is the state of a new record and of a blank filter. Apart from the two
 * constructors, the class consists of plain accessors with no checks or conversions.
 */
package es.solbetra.controlador.remessa.siprev.modelview;

import es.solbetra.model.SrhCargoSiprevModel;

import java.util.Date;

/**
 * A SIPREV position (cargo) as its edit screen shows it; built from the stored record, copying
 * every field the screen edits, or empty for a new one.
 */
public class CargoSiprevModelView {
	/**
	 * Copied from nmCargoSiprev. The conversion task fills that from the source position's name,
	 * so converted positions show the source name.
	 */
	private String nmCargo;
	/**
	 * Null in a view built with the empty constructor; the copying constructor takes the stored
	 * id.
	 */
	private Integer idCargoSiprev;
	/**
	 * Kept as text, the same type as the entity's nrCargo.
	 */
	private String nrCargo;
	/**
	 * An Integer code here, unlike the TpCargoType filter kept on the form.
	 */
	private Integer tpCargo;
	/**
	 * This and the next two flags are boxed Booleans, so an unanswered null stays distinct from
	 * false.
	 */
	private Boolean aposentadoriaEspecial;
	private Boolean dedicacaoExclusiva;
	private Boolean tecnicoCientifico;
	/**
	 * Integer codes copied as stored, with no translation in this class.
	 */
	private Integer tpContagemEspecial;
	private Integer tpCargoAcumulacao;
	/**
	 * This field and the next two describe the career and are copied unchanged from the entity.
	 */
	private String nomeCarreira;
	private Date dtCriacaoCarreira;
	private String codOrigemCarreira;
	/**
	 * Fields from here to ementaAtoCriacao describe the act that created the position: type code,
	 * number, year, publication and start-of-effect dates, and a short and a full ementa.
	 */
	private Integer tipoAtoCriacao;
	private String numeroAtoCriacao;
	private Integer anoAtoCriacao;
	private Date dtPublicacaoAtoCriacao;
	private Date dtInicioVigenciaAtoCriacao;
	private String resumoEmentaAtoCriacao;
	private String ementaAtoCriacao;
	/**
	 * Fields from here to ementaAtoRemuneracao describe the remuneration act in the same shape as
	 * the creation act.
	 */
	private Integer tipoAtoRemuneracao;
	private String numeroAtoRemuneracao;
	private Integer anoAtoRemuneracao;
	/**
	 * The field and accessor names follow the entity's accessors exactly, so the constructor line
	 * matching them must be kept in step.
	 */
	private Date dtPublicacaAtoRemuneracao;
	private Date dtInicioVigenciaAtoRemuneracao;
	private String resumoEmentaAtoRemuneracao;
	private String ementaAtoRemuneracao;
	/**
	 * Neither constructor fills this. The conversion task compares it with each source position's
	 * idSrhCargo to decide which positions were selected.
	 */
	private Integer idCargoOrigem;
	/**
	 * This and nmEntidadeOrigem are set only when the stored position has an origin entity;
	 * otherwise they stay null.
	 */
	private Integer codEntidadeOrigem;
	private String nmEntidadeOrigem;

	public CargoSiprevModelView() {
	}

	/**
	 * A null argument throws NullPointerException at the first getter call.
	 */
	public CargoSiprevModelView(SrhCargoSiprevModel cargoSiprev) {
		this.nmCargo = cargoSiprev.getNmCargoSiprev();
		this.idCargoSiprev = cargoSiprev.getIdCargoSiprev();
		this.nrCargo = cargoSiprev.getNrCargo();
		this.tpCargo = cargoSiprev.getTpCargo();
		this.aposentadoriaEspecial = cargoSiprev.getAposentadoriaEspecial();
		this.dedicacaoExclusiva = cargoSiprev.getDedicacaoExclusiva();
		this.tecnicoCientifico = cargoSiprev.getTecnicoCientifico();
		this.tpContagemEspecial = cargoSiprev.getTpContagemEspecial();
		this.tpCargoAcumulacao = cargoSiprev.getTpCargoAcumulacao();
		this.nomeCarreira = cargoSiprev.getNomeCarreira();
		this.dtCriacaoCarreira = cargoSiprev.getDtCriacaoCarreira();
		this.codOrigemCarreira = cargoSiprev.getCodOrigemCarreira();
		this.tipoAtoCriacao = cargoSiprev.getTipoAtoCriacao();
		this.numeroAtoCriacao = cargoSiprev.getNumeroAtoCriacao();
		this.anoAtoCriacao = cargoSiprev.getAnoAtoCriacao();
		this.dtPublicacaoAtoCriacao = cargoSiprev.getDtPublicacaoAtoCriacao();
		this.dtInicioVigenciaAtoCriacao = cargoSiprev.getDtInicioVigenciaAtoCriacao();
		this.resumoEmentaAtoCriacao = cargoSiprev.getResumoEmentaAtoCriacao();
		this.ementaAtoCriacao = cargoSiprev.getEmentaAtoCriacao();
		this.tipoAtoRemuneracao = cargoSiprev.getTipoAtoRemuneracao();
		this.numeroAtoRemuneracao = cargoSiprev.getNumeroAtoRemuneracao();
		this.anoAtoRemuneracao = cargoSiprev.getAnoAtoRemuneracao();
		this.dtPublicacaAtoRemuneracao = cargoSiprev.getDtPublicacaAtoRemuneracao();
		this.dtInicioVigenciaAtoRemuneracao = cargoSiprev.getDtInicioVigenciaAtoRemuneracao();
		this.resumoEmentaAtoRemuneracao = cargoSiprev.getResumoEmentaAtoRemuneracao();
		this.ementaAtoRemuneracao = cargoSiprev.getEmentaAtoRemuneracao();
		// The guard keeps positions created without an origin from failing here.
		if (cargoSiprev.getEntidadeOrigem() != null) {
			this.codEntidadeOrigem = cargoSiprev.getEntidadeOrigem().getCodEntidade();
			this.nmEntidadeOrigem = cargoSiprev.getEntidadeOrigem().getNome();
		}
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public Integer getIdCargoSiprev() {
		return idCargoSiprev;
	}

	public void setIdCargoSiprev(Integer idCargoSiprev) {
		this.idCargoSiprev = idCargoSiprev;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public Integer getTpCargo() {
		return tpCargo;
	}

	public void setTpCargo(Integer tpCargo) {
		this.tpCargo = tpCargo;
	}

	public Boolean getAposentadoriaEspecial() {
		return aposentadoriaEspecial;
	}

	public void setAposentadoriaEspecial(Boolean aposentadoriaEspecial) {
		this.aposentadoriaEspecial = aposentadoriaEspecial;
	}

	public Boolean getDedicacaoExclusiva() {
		return dedicacaoExclusiva;
	}

	public void setDedicacaoExclusiva(Boolean dedicacaoExclusiva) {
		this.dedicacaoExclusiva = dedicacaoExclusiva;
	}

	public Boolean getTecnicoCientifico() {
		return tecnicoCientifico;
	}

	public void setTecnicoCientifico(Boolean tecnicoCientifico) {
		this.tecnicoCientifico = tecnicoCientifico;
	}

	public Integer getTpContagemEspecial() {
		return tpContagemEspecial;
	}

	public void setTpContagemEspecial(Integer tpContagemEspecial) {
		this.tpContagemEspecial = tpContagemEspecial;
	}

	public Integer getTpCargoAcumulacao() {
		return tpCargoAcumulacao;
	}

	public void setTpCargoAcumulacao(Integer tpCargoAcumulacao) {
		this.tpCargoAcumulacao = tpCargoAcumulacao;
	}

	public String getNomeCarreira() {
		return nomeCarreira;
	}

	public void setNomeCarreira(String nomeCarreira) {
		this.nomeCarreira = nomeCarreira;
	}

	public Date getDtCriacaoCarreira() {
		return dtCriacaoCarreira;
	}

	public void setDtCriacaoCarreira(Date dtCriacaoCarreira) {
		this.dtCriacaoCarreira = dtCriacaoCarreira;
	}

	public String getCodOrigemCarreira() {
		return codOrigemCarreira;
	}

	public void setCodOrigemCarreira(String codOrigemCarreira) {
		this.codOrigemCarreira = codOrigemCarreira;
	}

	public Integer getTipoAtoCriacao() {
		return tipoAtoCriacao;
	}

	public void setTipoAtoCriacao(Integer tipoAtoCriacao) {
		this.tipoAtoCriacao = tipoAtoCriacao;
	}

	public String getNumeroAtoCriacao() {
		return numeroAtoCriacao;
	}

	public void setNumeroAtoCriacao(String numeroAtoCriacao) {
		this.numeroAtoCriacao = numeroAtoCriacao;
	}

	public Integer getAnoAtoCriacao() {
		return anoAtoCriacao;
	}

	public void setAnoAtoCriacao(Integer anoAtoCriacao) {
		this.anoAtoCriacao = anoAtoCriacao;
	}

	public Date getDtPublicacaoAtoCriacao() {
		return dtPublicacaoAtoCriacao;
	}

	public void setDtPublicacaoAtoCriacao(Date dtPublicacaoAtoCriacao) {
		this.dtPublicacaoAtoCriacao = dtPublicacaoAtoCriacao;
	}

	public Date getDtInicioVigenciaAtoCriacao() {
		return dtInicioVigenciaAtoCriacao;
	}

	public void setDtInicioVigenciaAtoCriacao(Date dtInicioVigenciaAtoCriacao) {
		this.dtInicioVigenciaAtoCriacao = dtInicioVigenciaAtoCriacao;
	}

	public String getResumoEmentaAtoCriacao() {
		return resumoEmentaAtoCriacao;
	}

	public void setResumoEmentaAtoCriacao(String resumoEmentaAtoCriacao) {
		this.resumoEmentaAtoCriacao = resumoEmentaAtoCriacao;
	}

	public String getEmentaAtoCriacao() {
		return ementaAtoCriacao;
	}

	public void setEmentaAtoCriacao(String ementaAtoCriacao) {
		this.ementaAtoCriacao = ementaAtoCriacao;
	}

	public Integer getTipoAtoRemuneracao() {
		return tipoAtoRemuneracao;
	}

	public void setTipoAtoRemuneracao(Integer tipoAtoRemuneracao) {
		this.tipoAtoRemuneracao = tipoAtoRemuneracao;
	}

	public String getNumeroAtoRemuneracao() {
		return numeroAtoRemuneracao;
	}

	public void setNumeroAtoRemuneracao(String numeroAtoRemuneracao) {
		this.numeroAtoRemuneracao = numeroAtoRemuneracao;
	}

	public Integer getAnoAtoRemuneracao() {
		return anoAtoRemuneracao;
	}

	public void setAnoAtoRemuneracao(Integer anoAtoRemuneracao) {
		this.anoAtoRemuneracao = anoAtoRemuneracao;
	}

	public Date getDtPublicacaAtoRemuneracao() {
		return dtPublicacaAtoRemuneracao;
	}

	public void setDtPublicacaAtoRemuneracao(Date dtPublicacaAtoRemuneracao) {
		this.dtPublicacaAtoRemuneracao = dtPublicacaAtoRemuneracao;
	}

	public Date getDtInicioVigenciaAtoRemuneracao() {
		return dtInicioVigenciaAtoRemuneracao;
	}

	public void setDtInicioVigenciaAtoRemuneracao(Date dtInicioVigenciaAtoRemuneracao) {
		this.dtInicioVigenciaAtoRemuneracao = dtInicioVigenciaAtoRemuneracao;
	}

	public String getResumoEmentaAtoRemuneracao() {
		return resumoEmentaAtoRemuneracao;
	}

	public void setResumoEmentaAtoRemuneracao(String resumoEmentaAtoRemuneracao) {
		this.resumoEmentaAtoRemuneracao = resumoEmentaAtoRemuneracao;
	}

	public String getEmentaAtoRemuneracao() {
		return ementaAtoRemuneracao;
	}

	public void setEmentaAtoRemuneracao(String ementaAtoRemuneracao) {
		this.ementaAtoRemuneracao = ementaAtoRemuneracao;
	}

	public Integer getIdCargoOrigem() {
		return idCargoOrigem;
	}

	/**
	 * Set by the screen when a source position is ticked for import.
	 */
	public void setIdCargoOrigem(Integer idCargoOrigem) {
		this.idCargoOrigem = idCargoOrigem;
	}

	public Integer getCodEntidadeOrigem() {
		return codEntidadeOrigem;
	}

	public void setCodEntidadeOrigem(Integer codEntidadeOrigem) {
		this.codEntidadeOrigem = codEntidadeOrigem;
	}

	public String getNmEntidadeOrigem() {
		return nmEntidadeOrigem;
	}

	public void setNmEntidadeOrigem(String nmEntidadeOrigem) {
		this.nmEntidadeOrigem = nmEntidadeOrigem;
	}
}
