/*
 * Maps one row of SRH_RESCISAO, the record of a pessoa pública's rescisão. It holds the rescisão
 * date and the motive, both as enums and as references to the TRCT, RAIS and FGTS motive tables.
 * It also holds eSocial types, aviso prévio dates, pensão alimentícia settings and the FGTS saque
 * code. The row links to the complementary rescisões that point back to it and to an optional
 * reintegração. estaAtivaNaData is the only logic: it combines the rescisão date with
 * SrhReintegracaoMatriculaModel.estaAtivaNaData to tell whether the rescisão still holds on a day.
 * Every enum field is stored by ordinal.
 */
package es.solbetra.model.lancamento;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhMotivoRescisaoFgtsModel;
import es.solbetra.model.SrhMotivoRescisaoRaisModel;
import es.solbetra.model.SrhMotivoRescisaoTrctModel;
import es.solbetra.model.codigosaquefgts.SrhCodigoSaqueFgtsModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoMotivoDesligamentoESocialType;
import es.solbetra.types.TipoMotivoTerminoESocialType;
import es.solbetra.types.TipoPensaoAlimenticiaRetencaoFGTSType;
import es.solbetra.types.TpContratoRescisaoType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_RESCISAO database table.
 */
@Entity
@Table(name = "SRH_RESCISAO")
public class SrhRescisaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy, which counts up in memory from the highest id
	 * it has read.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRescisaoModel")
	@GenericGenerator(name = "inc_SrhRescisaoModel", strategy = "increment")
	private Integer idRescisao;

	/**
	 * When this is null, estaAtivaNaData returns false for every date.
	 */
	private Date dtRescisao;

	/**
	 * The reintegração that undid the rescisão, if any. The rescisão holds its own column, as the
	 * queries test it directly ("rescisao.reintegracaoMatricula IS NULL"); the reintegração points
	 * back through IDRESCISAO.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREINTEGRACAOMATRICULA")
	private SrhReintegracaoMatriculaModel reintegracaoMatricula;

	/**
	 * Lazily loaded pessoa pública that the rescisão belongs to, joined through IDPESSOAPUBLICA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Inverse side: the link lives in SrhRescisaoCompModel's IDRESCISAO, so changes made only to
	 * this list are not written, and the order of the list is not fixed.
	 */
	@OneToMany(mappedBy = "rescisao")
	private List<SrhRescisaoCompModel> rescisoesComplementares;

	/**
	 * Ordinal mapping: the position of the constant in TpMotivoRescisaoType is what gets stored,
	 * so constants must not be reordered or inserted before existing ones.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpMotivoRescisaoType tpMotivo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDMOTIVORESCISAOTRCT")
	private SrhMotivoRescisaoTrctModel motivoRescisaoTrct;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDMOTIVORESCISAORAIS")
	private SrhMotivoRescisaoRaisModel motivoRescisaoRais;

	/**
	 * TpSimNaoType fields, here and below, are also stored by position, so the order of their
	 * constants must stay fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType descontarDiaRescisao;

	@Enumerated(EnumType.ORDINAL)
	private TipoMotivoTerminoESocialType tpMotivoTerminoESocial;

	@Enumerated(EnumType.ORDINAL)
	private TipoMotivoDesligamentoESocialType tipoMotivoDesligamentoESocial;

	/**
	 * Stored apart from dtRescisao; estaAtivaNaData ignores it.
	 */
	private Date dataObito;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType pgtoAvisoPrevioIndenizado;

	/**
	 * The pensão alimentícia type is stored next to both a percentual and a value, and nothing in
	 * this class checks which of the two applies.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPensaoAlimenticiaRetencaoFGTSType tipoPensaoAlimenticiaRegFgts;

	private BigDecimal percentualPensaoAlimenticia;

	private BigDecimal valorPensaoAlimenticia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType deveCalcular;

	/**
	 * Aviso prévio is described by three separate dates (emissão, início and fim), each nullable,
	 * and no ordering between them is checked here.
	 */
	private Date dataEmissaoAvisoPrevio;

	private Date dataFimAvisoPrevio;

	/**
	 * The FGTS motive and the saque code are separate lazy references, joined through
	 * IDMOTIVORESCISAOFGTS and IDCODIGOSAQUEFGTS.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDMOTIVORESCISAOFGTS")
	private SrhMotivoRescisaoFgtsModel motivoRescisaoFgts;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCODIGOSAQUEFGTS")
	private SrhCodigoSaqueFgtsModel codigoSaqueFgts;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType rescisaoGeradoEmLote;

	@Enumerated(EnumType.ORDINAL)
	private TpContratoRescisaoType tipoContratoRescisao;

	private Date dataInicioAvisoPrevio;

	public Date getDtRescisao() {
		return dtRescisao;
	}

	/**
	 * True when the rescisão is in effect on the date: it happened on that day or before and no
	 * reintegração has brought the servidor back by then.
	 */
	public boolean estaAtivaNaData(Date date) {
		// There are three early exits: no rescisão date, no date to test, or a rescisão dated
		// after the tested date once it has passed through TreatDate.ajustaHoraParaZeroHoras.
		if (dtRescisao == null || date == null || TreatDate.ajustaHoraParaZeroHoras(dtRescisao).after(date)) {
			return false;
		}
		// Example: a rescisão on the 5th with a reintegração returning on the 20th gives true for
		// the 10th, because the reintegração is not yet active, and false for the 25th. Reading
		// the lazy reintegração here may load it from the database.
		return reintegracaoMatricula == null || !reintegracaoMatricula.estaAtivaNaData(date);
	}

	/**
	 * Null when no reintegração has been recorded.
	 */
	public SrhReintegracaoMatriculaModel getReintegracaoMatricula() {
		return reintegracaoMatricula;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhRescisaoCompModel> getRescisoesComplementares() {
		return rescisoesComplementares;
	}

	/** "dd/MM/yyyy". */
	public String getDtRescisaoFormatada() {
		// Returns null when dtRescisao is null, instead of formatting an empty date.
		return dtRescisao == null ? null : TreatDate.formatar(dtRescisao);
	}

	public TpMotivoRescisaoType getTpMotivo() {
		return tpMotivo;
	}

	public SrhMotivoRescisaoTrctModel getMotivoRescisaoTrct() {
		return motivoRescisaoTrct;
	}

	public SrhMotivoRescisaoRaisModel getMotivoRescisaoRais() {
		return motivoRescisaoRais;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setMotivoRescisaoRais(SrhMotivoRescisaoRaisModel motivoRescisaoRais) {
		this.motivoRescisaoRais = motivoRescisaoRais;
	}

	public SrhMotivoRescisaoFgtsModel getMotivoRescisaoFgts() {
		return motivoRescisaoFgts;
	}

	public SrhCodigoSaqueFgtsModel getCodigoSaqueFgts() {
		return codigoSaqueFgts;
	}

	public Date getDataInicioAvisoPrevio() {
		return dataInicioAvisoPrevio;
	}

	public void setMotivoRescisaoFgts(SrhMotivoRescisaoFgtsModel motivoRescisaoFgts) {
		this.motivoRescisaoFgts = motivoRescisaoFgts;
	}

	public void setMotivoRescisaoTrct(SrhMotivoRescisaoTrctModel motivoRescisaoTrct) {
		this.motivoRescisaoTrct = motivoRescisaoTrct;
	}

	public void setCodigoSaqueFgts(SrhCodigoSaqueFgtsModel codigoSaqueFgts) {
		this.codigoSaqueFgts = codigoSaqueFgts;
	}

	public TpSimNaoType getDescontarDiaRescisao() {
		return descontarDiaRescisao;
	}

	public TipoMotivoTerminoESocialType getTpMotivoTerminoESocial() {
		return tpMotivoTerminoESocial;
	}

	public TipoMotivoDesligamentoESocialType getTipoMotivoDesligamentoESocial() {
		return tipoMotivoDesligamentoESocial;
	}

	public Date getDataObito() {
		return dataObito;
	}

	public TpSimNaoType getPgtoAvisoPrevioIndenizado() {
		return pgtoAvisoPrevioIndenizado;
	}

	public TipoPensaoAlimenticiaRetencaoFGTSType getTipoPensaoAlimenticiaRegFgts() {
		return tipoPensaoAlimenticiaRegFgts;
	}

	public BigDecimal getPercentualPensaoAlimenticia() {
		return percentualPensaoAlimenticia;
	}

	public BigDecimal getValorPensaoAlimenticia() {
		return valorPensaoAlimenticia;
	}

	public Integer getIdRescisao() {
		return idRescisao;
	}

	public TpSimNaoType getDeveCalcular() {
		return deveCalcular;
	}

	public Date getDataEmissaoAvisoPrevio() {
		return dataEmissaoAvisoPrevio;
	}

	public Date getDataFimAvisoPrevio() {
		return dataFimAvisoPrevio;
	}

	public void setRescisaoGeradoEmLote(TpSimNaoType rescisaoGeradoEmLote) {
		this.rescisaoGeradoEmLote = rescisaoGeradoEmLote;
	}

	/**
	 * Changing this date changes what estaAtivaNaData answers, because that method reads the field
	 * on every call.
	 */
	public void setDtRescisao(Date dtRescisao) {
		this.dtRescisao = dtRescisao;
	}

	public void setTpMotivo(TpMotivoRescisaoType tpMotivo) {
		this.tpMotivo = tpMotivo;
	}

	public void setTipoMotivoDesligamentoESocial(TipoMotivoDesligamentoESocialType tipoMotivoDesligamentoESocial) {
		this.tipoMotivoDesligamentoESocial = tipoMotivoDesligamentoESocial;
	}

	public void setPgtoAvisoPrevioIndenizado(TpSimNaoType pgtoAvisoPrevioIndenizado) {
		this.pgtoAvisoPrevioIndenizado = pgtoAvisoPrevioIndenizado;
	}

	public void setDeveCalcular(TpSimNaoType deveCalcular) {
		this.deveCalcular = deveCalcular;
	}

	public void setTipoContratoRescisao(TpContratoRescisaoType tipoContratoRescisao) {
		this.tipoContratoRescisao = tipoContratoRescisao;
	}

	public void setDataInicioAvisoPrevio(Date dataInicioAvisoPrevio) {
		this.dataInicioAvisoPrevio = dataInicioAvisoPrevio;
	}

	public void setDataFimAvisoPrevio(Date dataFimAvisoPrevio) {
		this.dataFimAvisoPrevio = dataFimAvisoPrevio;
	}

	public void setDataEmissaoAvisoPrevio(Date dataEmissaoAvisoPrevio) {
		this.dataEmissaoAvisoPrevio = dataEmissaoAvisoPrevio;
	}

	public void setTipoPensaoAlimenticiaRegFgts(TipoPensaoAlimenticiaRetencaoFGTSType tipoPensaoAlimenticiaRegFgts) {
		this.tipoPensaoAlimenticiaRegFgts = tipoPensaoAlimenticiaRegFgts;
	}

	public void setTpMotivoTerminoESocial(TipoMotivoTerminoESocialType tpMotivoTerminoESocial) {
		this.tpMotivoTerminoESocial = tpMotivoTerminoESocial;
	}

	public void setDescontarDiaRescisao(TpSimNaoType descontarDiaRescisao) {
		this.descontarDiaRescisao = descontarDiaRescisao;
	}

	public void setIdRescisao(Integer idRescisao) {
		this.idRescisao = idRescisao;
	}
}
