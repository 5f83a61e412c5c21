/*
 * Persists a health-plan co-participation charge: a value, the verba it is posted under, the plan,
 * the launched value it produced, and the person it concerns. The person is held twice, as a
 * public servant and as a natural person, with a tipoPessoa classification alongside. Nothing in
 * the class checks that these three agree. Every association is a lazy many-to-one link whose
 * foreign key lives in this table.
 */
package es.solbetra.model.movimento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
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
 * The persistent class for the SRH_MOVIMENTOCOPARTICIPACAO database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOCOPARTICIPACAO")
public class SrhMovimentoCoparticipacaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhMovimentoCoparticipacaoModel")
	@GenericGenerator(name = "inc_SrhMovimentoCoparticipacaoModel", strategy = "increment")
	private Integer idMovimentoCoparticipacao;

	/**
	 * Lazy; reading it through getVerba past its id needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPLANODESAUDE")
	private SrhPlanoSaudeModel planoDeSaude;

	/**
	 * Link to the launched value row this charge produced.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALORLANCADO")
	private SrhValorLancadoModel valorLancado;

	/**
	 * Separate key from pessoaPublica, so both can be set and may point to different people.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel pessoaFisica;

	/**
	 * Ordinal enum: the constant's position is stored, so the enum order is part of the stored
	 * data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Money as BigDecimal; no rounding or scale is applied here.
	 */
	private BigDecimal valor;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setTipoPessoa(TipoPessoaVerbaPlanoSaudeType tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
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

	public Integer getIdMovimentoCoparticipacao() {
		return idMovimentoCoparticipacao;
	}

	public SrhPlanoSaudeModel getPlanoDeSaude() {
		return planoDeSaude;
	}

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setIdMovimentoCoparticipacao(Integer idMovimentoCoparticipacao) {
		this.idMovimentoCoparticipacao = idMovimentoCoparticipacao;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
