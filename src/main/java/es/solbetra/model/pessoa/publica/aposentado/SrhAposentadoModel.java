/*
 * Extends SrhPessoaPublicaModel with the data of an aposentado: the aposentadoria type, the
 * eSocial benefit classifications stored as enum ordinals, the grave illness dates, the cargo text
 * and code, admission process numbers, amounts, and links to the originating legal person and the
 * generating servidor. Two lazy collections, the value history and the términos, are mirrored from
 * their owning rows. getUltimoTerminoAposentadoria picks the most recent término from its list,
 * and isPossuiTerminoAposentadoria builds on it. setDtInicio keeps the inherited start in step.
 * Several fields have setters only, so Java writes them and queries read them.
 */
package es.solbetra.model.pessoa.publica.aposentado;

import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.model.esocial.types.geral.MotivoSuspensaoBeneficioEsocialType;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoEsocialTipoBeneficioType;
import es.solbetra.types.TpIndicadorDeterminacaoJudicialType;
import es.solbetra.types.TpPopulacaoCobertaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpSituacaoBeneficioType;
import es.solbetra.types.TpTipoBeneficiarioType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_APOSENTADO database table.
 */
@Entity
@Table(name = "SRH_APOSENTADO")
public class SrhAposentadoModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Inverse side of SrhAposentadoriaHistorioValorModel.aposentado. The link column is written
	 * from that field, so adding to this list alone stores nothing. A OneToMany loads lazily by
	 * default.
	 */
	@OneToMany(mappedBy = "aposentado")
	private List<SrhAposentadoriaHistorioValorModel> valores;

	private Date dataInicioMolestiaGrave;

	private Date dataFimMolestiaGrave;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAPOSENTADORIA")
	private SrhTipoAposentadoriaModel tipoAposentadoria;

	@Enumerated(EnumType.ORDINAL)
	private TpPopulacaoCobertaType tipoPopulacaoCoberta;

	@Enumerated(EnumType.ORDINAL)
	private TpTipoBeneficiarioType tipoBeneficiario;

	@Enumerated(EnumType.ORDINAL)
	private TpSituacaoBeneficioType situacaoBeneficio;

	@Enumerated(EnumType.ORDINAL)
	private TipoEsocialTipoBeneficioType tipoBeneficio;

	private String descricaoTipoBeneficiario;

	@Enumerated(EnumType.ORDINAL)
	private TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial;

	/**
	 * TpSimNaoType is also stored by position, not by name.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType suspenderBeneficio;

	private String descricaoCargo;

	private Date dtInicio;

	private String codigoCargo;

	private String descricaoNivelSalarial;

	private Integer codEntidadeTce;

	private Integer numeroProcessoAdmissao;

	private Integer exercicioProcessoAdmissao;

	/**
	 * Lazy link through IDPESSOAJURIDICAORIGEM. It has a setter but no getter here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICAORIGEM")
	private SrhPessoaJuridicaModel pessoaJuridicaOrigem;

	/**
	 * Boxed Boolean, so null (not informed) stays distinct from false.
	 */
	private Boolean paridade;

	private Date servidorDataIngressoEntidade;

	private BigDecimal percentualBeneficio;

	/**
	 * A single amount, separate from the dated history in valores. Nothing in this class keeps the
	 * two in step.
	 */
	private BigDecimal valor;

	private BigDecimal valorMensalCompensacaoPrevid;

	/**
	 * A plain Integer rather than an enum mapping, so any code stored here passes through
	 * unchanged.
	 */
	private Integer tpBeneficioAposentadoria;

	private String matriculaServidorOriginador;

	private String matriculaServidorOriginadorEquiplano;

	@Enumerated(EnumType.ORDINAL)
	private MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio;

	private String descricaoMotivoSuspensao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSERVIDORGERADOR")
	private SrhPessoaPublicaModel servidorGerador;

	/**
	 * Inverse side of the término rows; it loads lazily. getUltimoTerminoAposentadoria guards
	 * against it being null.
	 */
	@OneToMany(mappedBy = "aposentado")
	private List<SrhTerminoAposentadoriaModel> terminosAposentadoria;

	public List<SrhAposentadoriaHistorioValorModel> getValores() {
		return valores;
	}

	public Date getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public Date getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	/** The latest término of the aposentadoria, or null when it never ended. */
	public SrhTerminoAposentadoriaModel getUltimoTerminoAposentadoria() {
		// Holds the best candidate so far. The first element is always taken, whatever its date.
		SrhTerminoAposentadoriaModel ultimo = null;
		if (terminosAposentadoria != null) {
			for (SrhTerminoAposentadoriaModel termino : terminosAposentadoria) {
				// A later element replaces the candidate only if it has a dtTermino, and either
				// the candidate has none or the new date is strictly after it. Example: dates
				// null, 1 Mar, 1 Mar, then an earlier year. The null entry is taken first, the
				// first 1 Mar replaces it, the equal second 1 Mar does not, and the earlier year
				// does not, so the first 1 Mar wins.
				if (ultimo == null || (termino.getDtTermino() != null && (ultimo.getDtTermino() == null || termino.getDtTermino().after(ultimo.getDtTermino())))) {
					ultimo = termino;
				}
			}
		}
		// Null only when the list is null or empty. When no término has a dtTermino, the first in
		// list order is returned.
		return ultimo;
	}

	public SrhTipoAposentadoriaModel getTipoAposentadoria() {
		return tipoAposentadoria;
	}

	public TpPopulacaoCobertaType getTipoPopulacaoCoberta() {
		return tipoPopulacaoCoberta;
	}

	public TpTipoBeneficiarioType getTipoBeneficiario() {
		return tipoBeneficiario;
	}

	public TpSituacaoBeneficioType getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public TipoEsocialTipoBeneficioType getTipoBeneficio() {
		return tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public TpIndicadorDeterminacaoJudicialType getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public void setPessoaJuridicaOrigem(SrhPessoaJuridicaModel pessoaJuridicaOrigem) {
		this.pessoaJuridicaOrigem = pessoaJuridicaOrigem;
	}

	public void setParidade(Boolean paridade) {
		this.paridade = paridade;
	}

	public void setTipoAposentadoria(SrhTipoAposentadoriaModel tipoAposentadoria) {
		this.tipoAposentadoria = tipoAposentadoria;
	}

	public TpSimNaoType getSuspenderBeneficio() {
		return suspenderBeneficio;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public String getDescricaoNivelSalarial() {
		return descricaoNivelSalarial;
	}

	public boolean isPossuiTerminoAposentadoria() {
		// True whenever at least one término is loaded, even one with no dtTermino, because the
		// search above returns the first element in that case.
		return getUltimoTerminoAposentadoria() != null;
	}

	public void setCodEntidadeTce(Integer codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setDataInicioMolestiaGrave(Date dataInicioMolestiaGrave) {
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
	}

	public void setDataFimMolestiaGrave(Date dataFimMolestiaGrave) {
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public void setDescricaoNivelSalarial(String descricaoNivelSalarial) {
		this.descricaoNivelSalarial = descricaoNivelSalarial;
	}

	public void setServidorDataIngressoEntidade(Date servidorDataIngressoEntidade) {
		this.servidorDataIngressoEntidade = servidorDataIngressoEntidade;
	}

	/** The start of the payment is also the start (dataInicio) that the base class and the queries read. */
	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
		// Rows loaded from the database fill both fields by field access without passing through
		// this setter. So each keeps its own stored column value, and only writes made through
		// this method tie them together.
		setDataInicio(dtInicio);
	}

	public void setPercentualBeneficio(BigDecimal percentualBeneficio) {
		this.percentualBeneficio = percentualBeneficio;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setValorMensalCompensacaoPrevid(BigDecimal valorMensalCompensacaoPrevid) {
		this.valorMensalCompensacaoPrevid = valorMensalCompensacaoPrevid;
	}

	public void setTipoPopulacaoCoberta(TpPopulacaoCobertaType tipoPopulacaoCoberta) {
		this.tipoPopulacaoCoberta = tipoPopulacaoCoberta;
	}

	public void setTipoBeneficiario(TpTipoBeneficiarioType tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}

	public void setTpBeneficioAposentadoria(Integer tpBeneficioAposentadoria) {
		this.tpBeneficioAposentadoria = tpBeneficioAposentadoria;
	}

	public void setSituacaoBeneficio(TpSituacaoBeneficioType situacaoBeneficio) {
		this.situacaoBeneficio = situacaoBeneficio;
	}

	public void setTipoBeneficio(TipoEsocialTipoBeneficioType tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	public void setDescricaoTipoBeneficiario(String descricaoTipoBeneficiario) {
		this.descricaoTipoBeneficiario = descricaoTipoBeneficiario;
	}

	public void setIndicadorDeterminacaoJudicial(TpIndicadorDeterminacaoJudicialType indicadorDeterminacaoJudicial) {
		this.indicadorDeterminacaoJudicial = indicadorDeterminacaoJudicial;
	}

	public void setMatriculaServidorOriginador(String matriculaServidorOriginador) {
		this.matriculaServidorOriginador = matriculaServidorOriginador;
	}

	public void setMatriculaServidorOriginadorEquiplano(String matriculaServidorOriginadorEquiplano) {
		this.matriculaServidorOriginadorEquiplano = matriculaServidorOriginadorEquiplano;
	}

	public void setSuspenderBeneficio(TpSimNaoType suspenderBeneficio) {
		this.suspenderBeneficio = suspenderBeneficio;
	}

	public void setMotivoSuspensaoBeneficio(MotivoSuspensaoBeneficioEsocialType motivoSuspensaoBeneficio) {
		this.motivoSuspensaoBeneficio = motivoSuspensaoBeneficio;
	}

	public void setDescricaoMotivoSuspensao(String descricaoMotivoSuspensao) {
		this.descricaoMotivoSuspensao = descricaoMotivoSuspensao;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
