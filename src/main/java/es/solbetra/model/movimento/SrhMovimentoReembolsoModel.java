/*
 * Persists a health-plan reimbursement for a public servant or a natural person: its value, verba,
 * plan, competência and the launched value it led to. It also records an exercise type, an origin
 * indicator, and an eSocial inscription type and number. The class has no logic beyond its getters
 * and setters. Every enum is stored by ordinal, and every association is a lazy many-to-one link
 * owned by this table.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOVIMENTOREEMBOLSO database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOREEMBOLSO")
public class SrhMovimentoReembolsoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator reads the highest existing key once and then counts up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhMovimentoReembolsoModel")
	@GenericGenerator(name = "inc_SrhMovimentoReembolsoModel", strategy = "increment")
	private Integer idMovimentoReembolso;

	/**
	 * Lazy plan; reading its data needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPLANODESAUDE")
	private SrhPlanoSaudeModel planoDeSaude;

	/**
	 * Launched value linked to this reimbursement.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALORLANCADO")
	private SrhValorLancadoModel valorLancado;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Ordinal: the constant's position is stored, so reordering TipoPessoaVerbaPlanoSaudeType
	 * changes the meaning of stored rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;

	/**
	 * Separate from pessoaPublica; the two can be set independently.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * BigDecimal stored as given, with no scale or rounding applied here.
	 */
	private BigDecimal valor;

	/**
	 * Also ordinal, like the other enums in this class.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoExercicioReembolsoType tipoExercicio;

	/**
	 * Ordinal as well; new constants must go at the end to keep the meaning of existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem;

	/**
	 * Ordinal inscription type; numeroInscricao is read together with it.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialTipoInscricaoType tipoInscricao;

	/**
	 * Kept as text, so leading zeros and punctuation survive; its format is not checked here.
	 */
	private String numeroInscricao;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setTipoPessoa(TipoPessoaVerbaPlanoSaudeType tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setValorLancado(SrhValorLancadoModel valorLancado) {
		this.valorLancado = valorLancado;
	}

	public void setPlanoDeSaude(SrhPlanoSaudeModel planoDeSaude) {
		this.planoDeSaude = planoDeSaude;
	}

	public Integer getIdMovimentoReembolso() {
		return idMovimentoReembolso;
	}

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}

	public void setIdMovimentoReembolso(Integer idMovimentoReembolso) {
		this.idMovimentoReembolso = idMovimentoReembolso;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setTipoExercicio(TipoExercicioReembolsoType tipoExercicio) {
		this.tipoExercicio = tipoExercicio;
	}

	public void setTpIndicativoOrigem(TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem) {
		this.tpIndicativoOrigem = tpIndicativoOrigem;
	}

	public void setTipoInscricao(EsocialTipoInscricaoType tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}

	public void setNumeroInscricao(String numeroInscricao) {
		this.numeroInscricao = numeroInscricao;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public TipoExercicioReembolsoType getTipoExercicio() {
		return tipoExercicio;
	}

	public TipoIndicativoReembolsoPlanoSaudeType getTpIndicativoOrigem() {
		return tpIndicativoOrigem;
	}

	public EsocialTipoInscricaoType getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
